/*
 * Runs the favorites lookup, or an empty list, and the address query as two Singles, then
 * concatenates and flattens them into one list. The query results may end with an extra entry,
 * depending on remote config.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.models.UIAddress

/**
 * Returns favorite addresses matching the query (if requested) followed by
 * the autocomplete results for the query.
 */
open class GetAutocompleteListByQueryUseCase(
    private val addressSection: DataSource.AddressSection,
    private val remoteConfigSection: DataSource.RemoteConfigSection,
    private val getFavoritesUseCase: GetFavoritesByQueryUseCase,
    private val platform: Platform
) : UseCase.SingleUseCaseWithParams<GetAutocompleteListByQueryUseCase.Param, List<UIAddress>> {

    data class Param(val query: String, val limit: Int = 20, val withFavorites: Boolean)

    /**
     * concat subscribes to the query only after favorites succeed, so favorites always come first;
     * an error from the query fails the whole result.
     */
    override fun execute(param: Param): Single<List<UIAddress>> =
        Single.concat(getFavoriteAddresses(param), queryAddresses(param))
            .toList()
            .map(::mergeAddresses)


    private fun getFavoriteAddresses(param: Param) =
        if (param.withFavorites) {
            getFavoritesUseCase.execute(GetFavoritesByQueryUseCase.Param(param.query))
        } else
            Single.just(emptyList<UIAddress>())

    private fun queryAddresses(param: Param) = addressSection
        .getAddressesListByQuery(param.query, param.limit)
        .map(AddressResponseMapper)
        .map { addUnknownAddress(it) }

    private fun mergeAddresses(list: List<List<UIAddress>>) = list.flatten()

    /**
     * The extra entry is added only when the flag is on and the mapped list is non-empty, so an
     * empty search stays empty. For example, three results become four.
     */
    private fun addUnknownAddress(addresses: List<UIAddress>): List<UIAddress> {
        val list = addresses.toMutableList()
        if (remoteConfigSection.useTicketAddAddress() && list.isNotEmpty()) {
            list.add(UIAddress.getAddUnknownAddress(platform.getString(R.string.ticket_add_address)))
        }
        return list
    }
}
