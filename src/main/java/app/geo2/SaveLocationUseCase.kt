/*
 * Stores the given address as the pickup address, the value GetCurrentAddressUseCase reads back.
 */
package app.geo2

import address.Address2
import app.payment.model.AppRepository

class SaveLocationUseCase(private val locationSection: AppRepository.StateHandler) {

    fun saveLocation(params: Address2) {
        locationSection.setPickupAddress(params)
    }
}
