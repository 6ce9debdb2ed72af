/*
 * Returns the stored map center as a LatLng2, read synchronously from the state handler.
 */
package app.geo2

import app.payment.model.AppRepository
import app.driver.LatLng2

class GetStoredItemUseCase(private val locationSection: AppRepository.StateHandler) {

    fun getStoredItem(): LatLng2 {
        return locationSection.getMapCenter()
    }
}
