/*
 * Finds one city by id by scanning the full city list, taken from the session cache or else from
 * remote.
 */
package app.geo2

import app.city2.City
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

class GetCityByIdUseCase(private val dataSection: AppRepository.CityRepository) {

    data class Param(
        val cityId: Int
    )

    fun getCityById(param: Param): Single<City> {
        val cityId = param.cityId
        /**
         * first throws NoSuchElementException when no city has the id, and map turns that into an
         * error of the Single.
         */
        return dataSection.getCityList(CachePolicy.SESSION_CACHE_OR_REMOTE, null, null)
            .map { cities -> cities.first { city -> city.id == cityId } }
    }
}
