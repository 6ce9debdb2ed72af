/*
 * Records the address of the user's current location. It uses a different location section method
 * from the one PutLastAddressUseCase calls.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class PutLastUserCurrentLocationAddressUseCase(private val locationSection: DataSource.LocationSection) : UseCase.VoidUseCaseWithParams<Address> {
    override fun execute(params: Address) {
        locationSection.onLastCurrentUserAddressUpdated(params)
    }
}
