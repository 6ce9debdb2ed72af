/*
 * Searches the user's saved places by name, leaving out home and work. Places come from the
 * session cache or the remote source, are mapped to UIAddress, filtered case-insensitively and
 * tagged with the favorite icon. Any error in the chain yields an empty list.
 */
package app.address.suggest

import app.address.UIAddress
import app.di2.DrawableIds
import app.mapper5.RideMapper
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

open class FavoritesSearch(
    private val userDataSection: AppRepository.CityRepository
) {
    data class Param(val query: String)

    private fun convertList(list: List<SavedPlace>): List<UIAddress> =
        list.map { RideMapper().map(it) }

    /**
     * A place named "My Gym" matches the query "gym" unless it is marked home or work; an empty
     * query keeps every other place.
     */
    private fun filterList(list: List<UIAddress>, query: String): List<UIAddress> = list
        .filter { it.isHome.not() && it.isWork.not() }
        .filter { it.name.contains(query, ignoreCase = true) }

    /**
     * Sets the icon on the mapped objects in place and returns that same list.
     */
    private fun setIcons(list: List<UIAddress>): List<UIAddress> = list.forEach {
        it.iconResId = DrawableIds.favorite
    }.let { list }

    private fun searchFavorites(query: String): Single<List<UIAddress>> = userDataSection
        .getSavedPlaces(CachePolicy.SESSION_CACHE_OR_REMOTE)
        .map { convertList(it) }
        .map { filterList(it, query) }
        .map { setIcons(it) }
        .onErrorReturn { emptyList() }

    open fun search(param: Param): Single<List<UIAddress>> = param.run {
        searchFavorites(query)
    }
}
