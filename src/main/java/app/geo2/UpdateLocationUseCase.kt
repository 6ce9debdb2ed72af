/*
 * Stores the given address as the drop-off address in the state handler; nothing is returned.
 */
package app.geo2

import address.Address2
import app.payment.model.AppRepository

class UpdateLocationUseCase(private val locationSection: AppRepository.StateHandler) {

    fun updateLocation(params: Address2) {
        locationSection.setDropoffAddress(params)
    }
}
