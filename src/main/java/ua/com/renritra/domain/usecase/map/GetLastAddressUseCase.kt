/*
 * Reads the last address kept by the location section synchronously. The result may be null.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class GetLastAddressUseCase(private val dataSection: DataSource.LocationSection) : UseCase.ResultUseCase<Address?> {
    override fun execute() = dataSection.lastAddress
}
