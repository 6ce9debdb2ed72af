/*
 * Loads the user's favorite addresses from the session cache or the remote source and turns them
 * into UIAddress values that match a query. The chain converts the addresses and drops home and
 * work entries. It then drops names that don't match and sets the favorite icon on each remaining
 * entry. Any failure in the chain becomes an empty list through FavoritesErrorFallback.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.FavoriteToUiAddressMapper

open class GetFavoritesByQueryUseCase(
    private val userDataSection: DataSource.UserDataSection
) : UseCase.SingleUseCaseWithParams<GetFavoritesByQueryUseCase.Param, List<UIAddress>> {

    data class Param(val query: String)

    override fun execute(param: Param): Single<List<UIAddress>> =
        getFavorites(param.query)

    private fun getFavorites(query: String) = userDataSection
        .getFavoritesAddresses(DataFetchingPolicy.SESSION_CACHE_OR_REMOTE)
        .map(::convertList)
        .map {
            filterByQuery(it, query)
        }
        .map(::setIcons)
        .onErrorReturn(FavoritesErrorFallback)

    /**
     * Set icons to UIAddress
     */
    private fun setIcons(
        list: List<UIAddress>
    ): List<UIAddress> {
        // Changes the items in place and returns the same list instance.
        for (address in list) {
            address.iconResId = R.drawable.ic_favourite_dark
        }
        return list
    }

    /**
     * Convert to UIAddress list
     */
    private fun convertList(list: List<FavoriteAddress>): List<UIAddress> =
        list.mapTo(ArrayList(list.size)) {
            FavoriteToUiAddressMapper().map(it)
        }


    /**
     * Filter by query
     */
    private fun filterByQuery(favorites: List<UIAddress>, query: String): List<UIAddress> {
        val filteredList = arrayListOf<UIAddress>()

        // Filter home and work address
        filteredList.addAll(favorites.filterNot { item -> item.isHome() || item.isWork() })

        val filtered = arrayListOf<UIAddress>()
        filteredList.forEachIndexed { _, item ->
            if (item.name.contains(query, true)) {
                filtered.add(item)
            }
        }
        return filtered
    }
}
