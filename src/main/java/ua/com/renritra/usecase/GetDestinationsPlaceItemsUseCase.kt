/*
 * Builds the fixed three-entry destination shortcut list from the user's favourite addresses: a
 * "where to go" entry, then home, then work. Home and work are found by their placeAlias. When one
 * is missing, its entry has a null address, an "add" icon and a true final flag. The list is built
 * lazily inside fromCallable when the Single is subscribed.
 */
package ua.com.renritra.usecase

import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.mapper.map.FavoriteToUiAddressMapper
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

@MainThread
class GetDestinationsPlaceItemsUseCase :
    UseCase.SingleUseCaseWithParams<List<FavoriteAddress>, List<DestinationPlaceItem>> {

    override fun execute(param: List<FavoriteAddress>): Single<List<DestinationPlaceItem>> = Single.fromCallable {
        createItems(param)
    }

    private fun createItems(all: List<FavoriteAddress>) =
        buildItems(findByAlias(all, "home"), findByAlias(all, "work"))

    /**
     * Ids 1, 2 and 3 are fixed, so the order and identity of the three entries never change.
     */
    private fun buildItems(home: FavoriteAddress?, work: FavoriteAddress?) = listOf(
        DestinationPlaceItem(1, R.string.addresses_where_go, R.drawable.ic_arrow_right),
        DestinationPlaceItem(2, R.string.fav_addresses_home, getHomeIcon(home), home.toUiAddress(), home == null),
        DestinationPlaceItem(3, R.string.fav_addresses_work, getWorkIcon(work), work.toUiAddress(), work == null)
    )

    @Suppress("DEPRECATION")
    private fun FavoriteAddress?.toUiAddress() = this?.let(FavoriteToUiAddressMapper()::map)

    /**
     * The loop keeps scanning after a match, so when several favourites share an alias the last
     * one wins. An empty list or no match returns null.
     */
    private fun findByAlias(collection: List<FavoriteAddress>, alias: String): FavoriteAddress? {
        var favoriteAddress: FavoriteAddress? = null
        for (item in collection) {
            if (item.placeAlias.isNotEmpty() && item.placeAlias == alias) {
                favoriteAddress = item
            }
        }
        return favoriteAddress
    }

    @DrawableRes
    private fun getHomeIcon(home: FavoriteAddress?) = if (home == null) R.drawable.ic_home_add else R.drawable.ic_home

    @DrawableRes
    private fun getWorkIcon(work: FavoriteAddress?) = if (work == null) R.drawable.ic_work_add else R.drawable.ic_work
}
