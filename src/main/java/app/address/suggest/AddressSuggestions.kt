/*
 * Builds the address suggestions list from one of three sources: an autocomplete empty state, an
 * empty list, or favorites plus recent addresses. getSuggestions picks the branch. On the
 * favorites path, saved places are loaded, passed to the favorites provider, and concatenated with
 * recent history. An around-town entry may then be appended. Errors while loading or formatting
 * favorites become empty lists, so recents can still appear. Recents are skipped when the extra
 * address lies in a different city from the rider's selected one.
 */
package app.address.suggest

import app.address.UIAddress
import app.di2.StringIds
import app.home.GetFavoritesUseCase
import app.payment.model.AppRepository
import app.resources2.ResourceHelper
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

class AddressSuggestions(
    private val handleFavoritesListUseCase: FavoritesListProvider,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val getRecentOrdersUseCase: RecentAddressSource,
    private val getAutocompleteEmptySuggestionsUseCase: EmptyStateProvider,
    private val resourceHelper: ResourceHelper,
    private val userSection: AppRepository.RiderRepository
) {

    data class Param(
        val selectStartAddress: Boolean,
        val multiRoutePoints: Boolean,
        val needsEmptyView: Boolean,
        val additionalAddress: UIAddress?,
        val isCenterOfAnotherCity: Boolean
    )

    private fun emptyAutocompleteSuggestions(): Single<List<UIAddress>> =
        getAutocompleteEmptySuggestionsUseCase.getEmptyState(EmptyStateProvider.EmptyStateParam(true))


    private fun getEmptyListForAnotherCity(): Single<List<UIAddress>> =
        Single.just(emptyList())

    private fun getRecentAddresses(param: Param, recentParam: RecentAddressSource.RecentParam): Single<List<UIAddress>> =
        if (isOtherCity(param)) Single.just(emptyList()) else getRecentOrdersUseCase.getHistoryAddresses2(recentParam)

    private fun mergeRecentAndFavorites(favorites: List<SavedPlace>, param: Param): Single<List<UIAddress>> {
        val recentParam = RecentAddressSource.RecentParam(
            filterGeocode = false,
            favorites = favorites
        )

        /**
         * concat subscribes in order, so favorites always precede recents; toList gathers both
         * lists and flatten joins them, e.g. [A, B] and [C] give [A, B, C], after which any
         * around-town entry goes last.
         */
        return Single
            .concat(
                handleFavoritesListUseCase.getFavorites(favorites)
                    .onErrorReturn { emptyList() },
                getRecentAddresses(param, recentParam)
            )
            .toList()
            .map { it.flatten() }
            .map { addAroundTownPoint(it, param) }
    }

    /**
     * For another city, saved places are not fetched and recents come back empty, so the merge
     * sees empty favorites input.
     */
    private fun getSuggestionsFromFavorites(param: Param): Single<List<UIAddress>> = if (isOtherCity(param)) {
        mergeRecentAndFavorites(emptyList(), param)
    } else {
        getFavoritesUseCase.sessionHistory
            .onErrorReturn { emptyList() }
            .flatMap { mergeRecentAndFavorites(it, param) }
    }

    private fun addAroundTownPoint(list: List<UIAddress>, param: Param): MutableList<UIAddress> = list.toMutableList().apply {
        if (showAroundTownPoint(param)) {
            add(UIAddress.aroundTownAddress(resourceHelper.getString(StringIds.aroundTown)))
        }
    }

    /**
     * True only when the extra address has a cityId that differs from the selected city's id; a
     * null address or cityId gives false.
     */
    private fun isOtherCity(param: Param) = param.additionalAddress?.cityId?.let {
        it != userSection.selectedCity?.id
    } ?: false

    /**
     * needsEmptyView is checked first, so it wins even when isCenterOfAnotherCity is also true.
     */
    fun getSuggestions(param: Param): Single<List<UIAddress>> = when {
        param.needsEmptyView -> emptyAutocompleteSuggestions()
        param.isCenterOfAnotherCity -> getEmptyListForAnotherCity()
        else -> getSuggestionsFromFavorites(param)
    }

    /**
     * The around-town entry needs both flags false and the rider to have favorite addresses.
     */
    private fun showAroundTownPoint(param: Param) =
        param.selectStartAddress.not() && param.multiRoutePoints.not() && userSection.hasFavoriteAddresses()
}
