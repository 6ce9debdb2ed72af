/*
 * Builds the three fixed destination rows for the ride screen: a "where to go" row, then home and
 * work rows filled from the rider's saved places. createItems looks up each favorite by alias,
 * maps a found place to a UI address, and picks an "add" icon or a regular icon depending on
 * whether the place was found.
 */
package app.ride2

import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import app.address.UIAddress
import app.mapper5.RideMapper
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

@MainThread
class AddressListItemsBuilder {

    /**
     * Row ids are 1, 2 and 3 in display order. The final boolean on the home and work rows is true
     * when that place is missing.
     */
    private fun createItems(favoriteAddresses: List<SavedPlace>): List<DestinationPlaceItem> {
        val home = findFavoriteAddress(favoriteAddresses, "home")
        val work = findFavoriteAddress(favoriteAddresses, "work")

        return listOf(
            DestinationPlaceItem(1, R.string.addresses_where_go, R.drawable.ic_arrow_right),
            DestinationPlaceItem(2, R.string.fav_addresses_home, HOME_ICON(home), mapAddressItem(home), home == null),
            DestinationPlaceItem(3, R.string.fav_addresses_work, WORK_ICON(work), mapAddressItem(work), work == null)
        )
    }

    private fun mapAddressItem(address: SavedPlace?): UIAddress? =
            if (address == null) null else RideMapper().map(address)

    @DrawableRes private fun HOME_ICON(it: SavedPlace?) = if (it == null) R.drawable.ic_superapp_home_add else R.drawable.ic_home
    @DrawableRes private fun WORK_ICON(it: SavedPlace?) = if (it == null) R.drawable.ic_superapp_work_add else R.drawable.ic_work


    /**
     * fromCallable defers the build until subscription, so the lookup and mapping run then rather
     * than when this method is called.
     */
    fun observeItems(favoriteAddresses: List<SavedPlace>): Single<List<DestinationPlaceItem>> =
            Single.fromCallable { createItems(favoriteAddresses) }

    // The last address carrying the alias wins
    private fun findFavoriteAddress(favoriteAddresses: List<SavedPlace>, alias: String): SavedPlace? {
        var found: SavedPlace? = null
        for (address in favoriteAddresses) {
            val favAddress = address

            // Matching is exact and case-sensitive, so an alias of "Home" does not count as home.
            if (!favAddress.placeAlias.isEmpty() && favAddress.placeAlias == alias) {
                found = address
            }
        }
        return found
    }
}
