/*
 * Gives driver locations near a point with rounded coordinates, unless the user state's quality
 * counts as poor.
 */
package app.geo2

import app.payment.model.AppRepository
import app.payment.model.isPoor
import ua.com.renritra.domain.util.roundTo
import app.driver.DriversLocation
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class GetNearbyDriversUseCase(
    private val driverLocationSection: OrderFacade.DriverLocationApi,
    private val appSection: AppRepository.UserState
) {

    data class Param(
        val lat: Double,
        val lng: Double
    )

    fun getNearbyDrivers(param: Param): Single<DriversLocation> {
        /**
         * With poor quality no request is made. An empty DriversLocation is returned at once, so
         * callers still get a value in that case.
         */
        return if (appSection.quality.isPoor()) {
            Single.just(DriversLocation(emptyList()))
        } else {
            driverLocationSection.getDriversLocations(param.lat.roundTo(), param.lng.roundTo())
        }
    }
}
