/*
 * Builds the fixed sequence of order-flow step items and hands it back wrapped in a
 * CreateOrderFlow; each execute call creates a new list.
 */
package ua.com.renritra.usecase.order.flow

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import ua.com.renritra.flowcore.stepitems.FlowStepItem

class GetOrderFlowUseCase : UseCase.ResultUseCase<CreateOrderFlow> {

    /**
     * Steps are added in this order, and that list order is what CreateOrderFlow receives.
     */
    private fun createOrderFlow() = CreateOrderFlow(
        arrayListOf<FlowStepItem>().apply {
            add(FlowStepItem.ORDER_DISCOUNT_ITEM)
            add(FlowStepItem.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM)
            add(FlowStepItem.ORDER_PRICE_WITH_DIVIDER_ITEM)
            add(FlowStepItem.ORDER_MULTI_DETAILS_ITEM)
        }
    )

    override fun execute(): CreateOrderFlow = createOrderFlow()
}
