/*
 * Stores the given address as the last address by passing it to the location section's update
 * method. It returns nothing.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class PutLastAddressUseCase(private val locationSection: DataSource.LocationSection) : UseCase.VoidUseCaseWithParams<Address> {
    override fun execute(params: Address) = locationSection.onLastAddressUpdated(params)
}
