/*
 * Maps each FlowStepItem value to a new controller for the create order flow. getFIController uses
 * an expression when over the enum, so adding an enum value without a branch fails to compile.
 * Each branch calls a private factory that passes the item and the OrderFlowInteractor straight
 * through. @file:JvmName fixes the Java class name that these top-level functions compile into.
 */
@file:JvmName("FlowStepItemsControllerCreateUtilKt")

package ua.com.renritra.flowcore.stepitems

import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.controller.ficontroller.CarClassCarouselVerticalFIController
import ua.com.renritra.flowcore.base.controller.ficontroller.OrderDiscountFIController
import ua.com.renritra.flowcore.base.controller.ficontroller.OrderMultiDetailsFIController
import ua.com.renritra.flowcore.base.controller.ficontroller.OrderPriceWithDividerFIController
import ua.com.renritra.flowcore.base.interactors.carClassInteractor
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor

/**
 * Each call builds a new controller instance with no caching, so two calls with the same item
 * return distinct objects.
 */
fun getFIController(flowStepItem: FlowStepItem, flowInteractor: OrderFlowInteractor): AbsFlowStepItemController = when (flowStepItem) {
    FlowStepItem.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM  -> createCarClassCarouselVerticalController(flowStepItem, flowInteractor)
    FlowStepItem.ORDER_PRICE_WITH_DIVIDER_ITEM          -> createOrderPriceWithDividerController(flowStepItem, flowInteractor)
    FlowStepItem.ORDER_MULTI_DETAILS_ITEM               -> createOrderMultiDetailsController(flowStepItem, flowInteractor)
    FlowStepItem.ORDER_DISCOUNT_ITEM                    -> createOrderDiscountController(flowStepItem, flowInteractor)
}

/**
 * This is the only factory that calls interactor.carClassInteractor(), and it does so at creation
 * time.
 */
private fun createCarClassCarouselVerticalController(
        item: FlowStepItem,
        interactor: OrderFlowInteractor
) = CarClassCarouselVerticalFIController(
        flowStepItem = item,
        carClassInteractor = interactor.carClassInteractor(),
        flowInteractor = interactor
)

private fun createOrderPriceWithDividerController(
        item: FlowStepItem,
        interactor: OrderFlowInteractor
) = OrderPriceWithDividerFIController(
        flowStepItem = item,
        flowInteractor = interactor
)

private fun createOrderMultiDetailsController(
        item: FlowStepItem,
        interactor: OrderFlowInteractor
) = OrderMultiDetailsFIController(
        flowStepItem = item,
        flowInteractor = interactor
)

private fun createOrderDiscountController(
        item: FlowStepItem,
        interactor: OrderFlowInteractor
) = OrderDiscountFIController(
        flowStepItem = item,
        flowInteractor = interactor
)
