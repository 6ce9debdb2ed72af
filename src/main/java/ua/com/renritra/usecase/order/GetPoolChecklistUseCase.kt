/*
 * Builds the pool checklist from the order that CreateOrderProvider currently holds. The route
 * passes with exactly one intermediate-or-finish point, services pass when none is selected, and
 * the rider passes when it is marked me. With no order entity, PoolChecklist.getDefault() is
 * returned.
 */
package ua.com.renritra.usecase.order

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.createorder.PoolChecklist
import ua.com.renritra.screen.flow.createorder.CreateOrderProvider
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity

class GetPoolChecklistUseCase(private val createOrderProvider: CreateOrderProvider) : UseCase.ResultUseCase<PoolChecklist> {

    override fun execute(): PoolChecklist {
        val poolOrder = createOrderProvider.provideOrderEntity()
        return if (poolOrder != null)
            PoolChecklist(
                isRouteValid = poolOrder.hasSingleIntermediateRoutePoint(),
                isAdditionalServicesValid = poolOrder.hasNoSelectedAdditionalServices(),
                isRiderValid = poolOrder.isRiderMe()
            )
        else
            PoolChecklist.getDefault()
    }

    private fun CreateOrderEntity.hasNoSelectedAdditionalServices() =
        additionalServices.all { !it.selected }

    /**
     * A missing rider counts as not me and gives false.
     */
    private fun CreateOrderEntity.isRiderMe(): Boolean = orderRequest.rider?.me ?: false

    private fun CreateOrderEntity.hasSingleIntermediateRoutePoint(): Boolean =
        orderRequest.intermediateAndFinishRoutePoints.size == 1
}
