/*
 * Fetches the city list, used as sections, from the city repository with the
 * SESSION_CACHE_OR_REMOTE policy and both other arguments null.
 */
package app.data.section

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.city2.City
import io.reactivex.rxjava3.core.Single

class DataSectionSource(private val dataSection: AppRepository.CityRepository) {

    fun getSections(): Single<List<City>> = dataSection.getCityList(CachePolicy.SESSION_CACHE_OR_REMOTE, null, null)
}
