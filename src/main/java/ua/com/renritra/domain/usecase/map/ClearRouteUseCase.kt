/*
 * Clears the stored route by delegating straight to the order-creation data section, taking no
 * parameters and returning nothing.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ClearRouteUseCase(
    private val dataSection: DataSource.CreateOrderSection
) : UseCase.VoidUseCase {

    override fun execute() {
        dataSection.clearRoute()
    }
}
