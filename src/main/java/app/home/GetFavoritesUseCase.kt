/*
 * Each read of sessionHistory requests saved places from CityRepository with the
 * SESSION_CACHE_OR_REMOTE cache policy and returns a new Single.
 */
package app.home

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import route.model.SavedPlace

class GetFavoritesUseCase(
    private val userDataSection: AppRepository.CityRepository
) {
    val sessionHistory: Single<List<SavedPlace>>
        get() = userDataSection.getSavedPlaces(CachePolicy.SESSION_CACHE_OR_REMOTE)
}
