/*
 * Clears every subscription held by the driver location section through a parameterless void use
 * case.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class UnsubscribeDriverLocationUseCase(private val driverLocationSection: DataSource.DriverLocationSection) :
    UseCase.VoidUseCase {

  override fun execute() = driverLocationSection.clearAllSubscriptions()
}
