/*
 * Asks the location tracker for the user's city at a point, rounding both coordinates with roundTo
 * first, as the other geo lookups here do.
 */
package app.geo2

import app.city2.City
import app.payment.model.AppRepository
import ua.com.renritra.domain.util.roundTo
import io.reactivex.rxjava3.core.Single

class GetUserCityUseCase(private val dataSection: AppRepository.LocationTracker) {

    data class Param(
        val lat: Double,
        val lng: Double
    )

    fun getUserCity(
        param: Param
    ): Single<City> {
        return dataSection.getUserCity(
            param.lat.roundTo(),
            param.lng.roundTo()
        )
    }
}
