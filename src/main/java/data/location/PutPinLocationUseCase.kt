/*
 * Copies the latitude and longitude of a geo.LatLng2 into an app.driver.LatLng2 and stores it as
 * the map center.
 */
package data.location

import app.payment.model.AppRepository
import geo.LatLng2

class PutPinLocationUseCase(private val locationSection: AppRepository.StateHandler) {

    fun updateStartPoint(params: LatLng2) {
        locationSection.setMapCenter(app.driver.LatLng2(params.lat, params.lng))
    }
}
