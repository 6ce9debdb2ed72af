/*
 * Loads the rider's saved places, converts each to a Favorite, and adds placeholder home and work
 * entries where those aliases are missing. The chain runs fetch, map, then placeholder insertion
 * inside the returned Single, so a fetch error reaches the subscriber with no fallback list.
 */
package app.ride2

import android.content.Context
import app.localization.LocalizedStrings
import app.mapper2.FavoriteAddressMapper
import app.mapping.OrderTextFormatter
import app.order.ui.Favorite
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.util.insertIfAnyMatch
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace
import ua.com.renritra.R

class FavoriteAddressesLoader(
    private val userDataSection: AppRepository.CityRepository,
    private val context: Context
) {

    fun getFavoriteAddresses(): Single<List<Favorite>> {
        return userDataSection.getSavedPlaces(CachePolicy.REMOTE_ONLY)
            .map { mapAddresses(it) }
            .map { addUnspecifiedItems(it) }
    }

    /**
     * A new FavoriteAddressMapper is built for each address, and the input order is kept.
     */
    private fun mapAddresses(addresses: List<SavedPlace>): List<Favorite> =
        addresses.map { FavoriteAddressMapper(context).map(it) }

    private fun addUnspecifiedItems(addresses: List<Favorite>): List<Favorite> {
        val newAddresses = addresses.toMutableList()

        // With no saved places, both placeholders are appended, giving home followed by work.
        if (addresses.isEmpty()) {

            newAddresses.add(createUnspecifiedHome())
            newAddresses.add(createUnspecifiedWork())

        } else {

            // The predicates read the original addresses, not newAddresses. For example, saved
            // places holding only a work alias lead to a home placeholder request at index 0 and
            // none for work.
            newAddresses.insertIfAnyMatch(0, createUnspecifiedHome()) { isAddressMissing(addresses, "home") }
            newAddresses.insertIfAnyMatch(1, createUnspecifiedWork()) { isAddressMissing(addresses, "work") }
        }

        return newAddresses
    }

    private fun isAddressMissing(addresses: List<Favorite>, alias: String): Boolean {

        var found = false
        for (address in addresses) {
            val favAddress = address

            // A favorite counts only when its alias equals the given one exactly, and any single
            // match makes the alias present.
            if (!favAddress.placeAlias.isEmpty() && favAddress.placeAlias == alias)
                found = true
        }

        return !found
    }

    /**
     * The alias "home_unspecified" also selects the placeholder's icon, and the name is the
     * localized "add home" text from the given context.
     */
    private fun createUnspecifiedHome(): Favorite = Favorite(
        iconResId = OrderTextFormatter.placeAliasIcon("home_unspecified"),
        placeAlias = "home_unspecified",
        name = LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_add_home)
    )

    private fun createUnspecifiedWork(): Favorite = Favorite(
        iconResId = OrderTextFormatter.placeAliasIcon("work_unspecified"),
        placeAlias = "work_unspecified",
        name = LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_add_work)
    )
}
