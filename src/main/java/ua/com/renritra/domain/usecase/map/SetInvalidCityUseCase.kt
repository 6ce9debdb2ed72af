/*
 * Calls the map data section's setInvalidCity through a parameterless use case that returns
 * nothing.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetInvalidCityUseCase(private val dataSection: DataSource.MapSection) : UseCase.VoidUseCase {

  override fun execute() = dataSection.setInvalidCity()
}
