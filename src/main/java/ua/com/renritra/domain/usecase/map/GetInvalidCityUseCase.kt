/*
 * Reports synchronously whether the map data section has an invalid city stored. It takes no
 * parameters.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetInvalidCityUseCase(private val dataSection: DataSource.MapSection) : UseCase.ResultUseCase<Boolean> {
    override fun execute() = dataSection.isInvalidCityStored()
}
