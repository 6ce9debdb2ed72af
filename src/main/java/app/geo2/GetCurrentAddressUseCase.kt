/*
 * Reads the stored pickup address synchronously; SaveLocationUseCase writes it through
 * setPickupAddress.
 */
package app.geo2

import address.Address2
import app.payment.model.AppRepository

class GetCurrentAddressUseCase(private val locationSection: AppRepository.StateHandler) {

    fun getCurrentAddress(): Address2 {
        return locationSection.getPickupAddress()
    }
}
