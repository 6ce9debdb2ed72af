/*
 * Stores the given coordinates as the last location in the shared state handler, passing the same
 * object through.
 */
package data.location

import app.payment.model.AppRepository
import app.driver.LatLng2

class PutUserLocationUseCase(private val locationSection: AppRepository.StateHandler) {

    fun updateDestination(params: LatLng2) {
        locationSection.setLastLocation(params)
    }
}
