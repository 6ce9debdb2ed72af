/*
 * Forwards map padding values straight to the shared state handler, which stores them as the
 * current map padding.
 */
package data.location

import app.payment.model.AppRepository
import app.maps.GoogleMapPadding

class LocationUpdater(private val locationSection: AppRepository.StateHandler) {
    fun updateLocation(params: GoogleMapPadding) {
        locationSection.setMapPadding(params)
    }
}
