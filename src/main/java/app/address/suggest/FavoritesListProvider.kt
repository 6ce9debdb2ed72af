/*
 * Turns saved places into the favorites block of the suggestion list. Each place is mapped to a
 * UIAddress, sorted home first, then work, then the rest, given the favorite icon unless it is
 * home or work, and cut to five with an all-favorites link appended. Sorting runs before
 * setFavoriteIcons, so it uses the icon ids set by the mapper.
 */
package app.address.suggest

import android.content.Context
import app.address.UIAddress
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.LocalizedStrings
import app.mapper5.RideMapper
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

class FavoritesListProvider(
    private val context: Context
) {

    fun getFavorites(param: List<SavedPlace>): Single<List<UIAddress>> {
        return Single.just(param)
                .map { convertFavorites(it) }
                .map { sortFavorites(it) }
                .map { setFavoriteIcons(it) }
                .map { appendAllFavoritesLink(it) }
    }

    private fun convertFavorites(favorites: List<SavedPlace>) =
            ArrayList<UIAddress>(favorites.size).apply {
                favorites.forEach {
                    add(RideMapper().map(it))
                }
            }

    private fun createFavoritesLink(): UIAddress {
        return UIAddress(
                name = LocalizedStrings.getLocalizedString(context, StringIds.allFavoritesLinkTitle),
                addressData = UIAddress.AddressExtra(
                        addressType = UIAddress.AddressType.ALL_FAVORITES_LINK_ADDRESS_TYPE
                ),
        )
    }

    private fun appendAllFavoritesLink(list: List<UIAddress>): List<UIAddress> {
        return list.take(5).toMutableList().apply {
            // The size check uses the full list: five favorites keep all five and still get the
            // link, four get no link, seven keep five plus the link.
            if (list.size >= 5) add(createFavoritesLink())
        }
    }

    private fun UIAddress.isSelectable(): Boolean {
        return !isHome && !isWork
    }

    private fun setFavoriteIcons(list: List<UIAddress>) = list.apply {
        // homeWork holds the addresses that are neither home nor work, and their icon is
        // overwritten in place on those same objects.
        val homeWork = filter {
            it.isSelectable()
        }
        homeWork.forEach { it.iconResId = DrawableIds.favoriteIcon }
    }

    private fun sortFavorites(list: List<UIAddress>) = list.sortedWith(FavoritesComparator())

    class FavoritesComparator : Comparator<UIAddress> {

        override fun compare(first: UIAddress, second: UIAddress): Int {
            // sortedWith is stable, so addresses of equal priority keep their incoming order.
            return compareValues(getPriority(first), getPriority(second))
        }

        private fun getPriority(address: UIAddress) = when (address.iconResId) {
            DrawableIds.homeIcon -> 0
            DrawableIds.workIcon -> 1
            else -> 2
        }
    }
}
