package favorites3

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.util.formatAddressLine
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

class FavoriteAddressSearch(private val userDataSection: AppRepository.CityRepository) {

    /**
     * Flattens the fetched list into single items so each one can be tested, then gathers the
     * matches back into one list.
     */
    fun searchFavorites(param: String): Single<List<SavedPlace>> {
        return userDataSection
            .getSavedPlaces(CachePolicy.SESSION_CACHE_OR_REMOTE)
            .toObservable()
            .flatMapIterable { it }
            .filter { filterByQuery(param, it) }
            .toList()
    }

    private fun filterByQuery(query: String, item: SavedPlace): Boolean {

        val isNameContainSearchString = item.name.contains(query, true)

        return isNameContainSearchString || item.formatAddressLine()?.run {
            contains(query, true)
        } ?: false
    }
}
