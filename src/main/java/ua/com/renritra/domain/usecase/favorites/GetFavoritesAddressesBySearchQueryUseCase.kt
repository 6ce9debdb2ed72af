/*
 * Searches the user's favorite addresses by prefix. It fetches the list from the session cache or
 * the remote source and splits it into single addresses. It keeps those whose name or full address
 * starts with the query, then collects them back into a list.
 */
package ua.com.renritra.domain.usecase.favorites

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.fullAddress

class GetFavoritesAddressesBySearchQueryUseCase(private val userDataSection: DataSource.UserDataSection) : UseCase.SingleUseCaseWithParams<String, List<FavoriteAddress>> {
    /**
     * IdentityListFunction hands back the list itself, so each address is tested alone; toList
     * keeps source order and gives an empty list when nothing matches.
     */
    override fun execute(param: String): Single<List<FavoriteAddress>> = userDataSection
            .getFavoritesAddresses(DataFetchingPolicy.SESSION_CACHE_OR_REMOTE)
            .toObservable()
            .flatMapIterable(IdentityListFunction.instance)
            .filter { it.matchesSearchQuery(param) }
            .toList()

    /**
     * The prefix match ignores case; a null fullAddress counts as no match, and an empty query
     * matches every address.
     */
    private fun FavoriteAddress.matchesSearchQuery(searchQuery: String): Boolean = name.startsWith(searchQuery, true) || fullAddress?.startsWith(searchQuery, true) ?: false
}
