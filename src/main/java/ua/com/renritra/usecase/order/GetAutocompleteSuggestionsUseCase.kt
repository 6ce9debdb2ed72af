/*
 * Gives address autocomplete suggestions for the order screen. Either the empty-state list is
 * delegated to GetAutocompleteEmptySuggestionsUseCase, or the user's favourites are loaded and
 * handled, followed by recent orders that take those favourites as input. The two groups are
 * flattened in order, and then a "choose on map" entry and an "around town" entry may be added
 * depending on the Param flags and whether the taximeter is enabled.
 */
package ua.com.renritra.usecase.order

import android.content.Context
import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.usecase.GetFavoritesUseCase
import ua.com.renritra.usecase.GetRecentOrdersForAutocompleteSuggestionsUseCase
import ua.com.renritra.usecase.HandleFavoritesListForAutocompleteSuggestionsUseCase
import ua.com.renritra.util.getStringL

open class GetAutocompleteSuggestionsUseCase(
        private val handleFavoritesListUseCase: HandleFavoritesListForAutocompleteSuggestionsUseCase,
        private val getFavoritesUseCase: GetFavoritesUseCase,
        private val getRecentOrdersUseCase: GetRecentOrdersForAutocompleteSuggestionsUseCase,
        private val getAutocompleteEmptySuggestionsUseCase: GetAutocompleteEmptySuggestionsUseCase,
        private val context: Context,
        private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCaseWithParams<GetAutocompleteSuggestionsUseCase.Param, List<UIAddress>> {


    override fun execute(param: Param): Single<List<UIAddress>> {
        // needsEmptyView alone picks the path, and no favourites are loaded when it is true.
        return if (param.needsEmptyView) emptySuggestions(param) else favoriteSuggestions(param)
    }

    /**
     * A failure to load favourites is turned into an empty list, so recent orders still load, just
     * without favourites.
     */
    private fun favoriteSuggestions(param: Param): Single<List<UIAddress>> = getFavoritesUseCase
            .execute()
            .onErrorReturn { emptyList() }
            .flatMap { favoriteAddressSuggestions(it, param) }

    /**
     * concat subscribes to the two sources in turn and keeps their order, so favourites always
     * come before recent orders. An error from recent orders is not caught here and fails the
     * whole result.
     */
    private fun favoriteAddressSuggestions(favorites: List<FavoriteAddress>, param: Param) = Single.concat(
            handleFavoritesListUseCase.execute(favorites).onErrorReturn { emptyList() },
            getRecentOrdersUseCase.execute(GetRecentOrdersForAutocompleteSuggestionsUseCase.Param(
                    false, favorites))
    )
            .toList()
            .map(this::mergeAddresses)
            .map { appendExtraAddresses(it, param) }

    private fun emptySuggestions(param: Param): Single<List<UIAddress>> {
        // The map entry is offered unless this is the start-address pick from the main screen, and
        // "add unknown" is always requested.
        val params = GetAutocompleteEmptySuggestionsUseCase.Param(!isStartSelectionFromMain(param), true)
        return getAutocompleteEmptySuggestionsUseCase.execute(params)
    }

    /**
     * This flattens the lists while keeping the order of the groups and of the items within them.
     */
    private fun mergeAddresses(addresses: List<List<UIAddress>>): List<UIAddress> {
        val result = mutableListOf<UIAddress>()
        addresses.forEach { result.addAll(it) }
        return result
    }

    private fun appendExtraAddresses(addresses: List<UIAddress>, param: Param): List<UIAddress> {
        return mutableListOf<UIAddress>().apply {
            addAll(addresses)

            // Adding "Choose on map" address right after the work and home addresses
            if (isStartSelectionFromMain(param).invert()) {
                // The entry goes after the last home or work item. For example, in [home, work,
                // recent] the last match is at index 1, so it goes in at 2.
                add(findInsertIndex(this), UIAddress.getChooseOnMapAddress(context.getStringL(R.string.addresses_select_map)))
            }

            // "Around town" is always appended at the very end, after any map entry.
            if (shouldShowAroundTown(param)) {
                add(UIAddress.getAroundTownAddress(context.getStringL(R.string.orders_city)))
            }
        }
    }

    /**
     * The start selection counts as "from main" only when both flags are set.
     */
    private fun isStartSelectionFromMain(param: Param) = param.fromMainScreen && param.selectStartAddress

    private fun shouldShowAroundTown(param: Param) = !param.selectStartAddress && !param.multiRoutePoints
            && productSection.isTaximeterEnabled()

    /**
     * Finds the index right after the last address marked as work or home (0 if there is none).
     */
    private fun findInsertIndex(list: List<UIAddress>): Int{
        // indexOfLast returns -1 when nothing matches, so the result is 0 and the entry goes at
        // the front.
        return list.indexOfLast { it.isWork() || it.isHome() } + 1
    }

    data class Param(
            val selectStartAddress: Boolean,
            val fromMainScreen: Boolean,
            val multiRoutePoints: Boolean,
            val needsEmptyView: Boolean,
            val additionalAddress: UIAddress?
    )

}

/**
 * This is the same as !, used so the condition above reads left to right.
 */
private fun Boolean.invert() = !this
