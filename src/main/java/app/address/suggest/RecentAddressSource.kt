/*
 * Builds the recent-addresses block. It fetches recent addresses from the repository, preferring a
 * session cache, and keeps up to five after dropping duplicates by full address text, geocode-type
 * entries when requested, and any that match a favorite's full address. The kept addresses are
 * mapped to UIAddress and all given the recent-address icon.
 */
package app.address.suggest

import address.Address2
import app.address.UIAddress
import app.di2.DrawableIds
import app.mapper5.AddressMapper
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.util.formatFullAddress
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

class RecentAddressSource(private val recentSection: AppRepository.NotificationsRepository) {
    fun getHistoryAddresses2(param: RecentParam): Single<List<UIAddress>> {
        return Single.fromCallable {
            // Favorites are unwrapped inside fromCallable, so a saved place with a null address
            // fails the Single with an error rather than throwing at call time.
            extractFavoriteAddresses(param)
        }.flatMap { favorites ->
            getRecentSuggestions(param.filterGeocode, favorites)
        }
    }

    private fun extractFavoriteAddresses(param: RecentParam): List<Address2> {
        return param.favorites.map { it.address!! }
    }

    private fun getRecentSuggestions(filterGeocode: Boolean, favorites: List<Address2>): Single<List<UIAddress>> {
        return recentSection.getRecentAddresses(CachePolicy.SESSION_CACHE_OR_REMOTE).toObservable().flatMapIterable { it }
            .distinct { address: Address2 -> fullAddressKey(address) }
            .filter { address: Address2 -> isNotGeocodeAddress(filterGeocode, address) }
            .filter { address: Address2 -> isNotFavorite(address, favorites) }.take(5).map { address: Address2 ->
                convertToUiAddress(
                    address
                )
            }.toList().map { addresses -> setIcons(addresses) }
    }

    private fun convertToUiAddress(address: Address2) =
        AddressMapper(true, true).map(address)

    private fun fullAddressKey(address: Address2) = address.formatFullAddress()

    private fun isNotGeocodeAddress(filterGeocode: Boolean, address: Address2): Boolean {
        return !(filterGeocode && address.aType == "geocode")
    }

    private fun isNotFavorite(address: Address2, favorites: List<Address2>): Boolean {
        return favorites.none { it.formatFullAddress() == address.formatFullAddress() }
    }

    private fun setIcons(list: List<UIAddress>) =
        list.apply { for (ll in this) ll.iconResId = DrawableIds.recentAddressIcon }

    data class RecentParam(
        val filterGeocode: Boolean,
        val favorites: List<SavedPlace>,
    )
}
