/*
 * Builds the fixed suggestion list shown when an address search has nothing to offer. A "nothing
 * found" stub always comes first. An "add unknown" entry follows only if both the caller and
 * remote config allow it. A "choose on map" entry comes last when the caller enables the map.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.models.UIAddress

class GetAutocompleteEmptySuggestionsUseCase(
        private val platform: Platform,
        private val remoteConfigSection: DataSource.RemoteConfigSection
) : UseCase.SingleUseCaseWithParams<GetAutocompleteEmptySuggestionsUseCase.Param, List<UIAddress>> {

    /**
     * The list is built at once when execute is called, not on subscription, so the remote-config
     * flag is read at that moment.
     */
    override fun execute(param: Param): Single<List<UIAddress>> = Single.just(createEmptyStateList(param))

    private fun createEmptyStateList(param: Param) = ArrayList<UIAddress>().apply {
        // Add "Nothing found"
        add(UIAddress.getEmptyStubAddress(platform.getString(R.string.empty_search_results)))

        // Add "Add unknown"
        if (param.addUnknownEnabled && remoteConfigSection.useTicketAddAddress()) {
            add(UIAddress.getAddUnknownAddress(platform.getString(R.string.ticket_add_address)))
        }

        // Add "Choose on map"
        if (param.mapEnabled) {
            add(UIAddress.getChooseOnMapAddress(platform.getString(R.string.addresses_select_map)))
        }
    }

    class Param(val mapEnabled: Boolean, val addUnknownEnabled: Boolean)
}
