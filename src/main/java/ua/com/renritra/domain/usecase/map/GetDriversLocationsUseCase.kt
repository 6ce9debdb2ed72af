/*
 * Requests the locations of drivers around a point. Latitude and longitude are rounded before they
 * are handed to the driver location section.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.roundTo

class GetDriversLocationsUseCase(
        private val driverLocationSection: DataSource.DriverLocationSection
): UseCase.SingleUseCaseWithParams<GetDriversLocationsUseCase.Param, DriversLocationsResponse> {
    override fun execute(param: Param) =
            driverLocationSection.getDriversLocations(param.lat.roundTo(), param.lng.roundTo())

    /**
     * Param holds raw coordinates. Rounding happens only inside execute, so callers pass unrounded
     * values.
     */
    data class Param(val lat: Double, val lng: Double)
}
