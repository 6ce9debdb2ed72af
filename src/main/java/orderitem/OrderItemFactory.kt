/*
 * Maps order item types to step views for the order flow. One interactor object serves every step,
 * since its type must implement both ItemInteractor and FlowInteractor, and the resources provider
 * goes to the steps that need it. map picks one private builder per supported type. Each builder
 * is an extension on OrderItemType, so the step is constructed with the type itself as its first
 * argument.
 */
package orderitem

import app.route.contract.FlowInteractor
import app.adapter.GenericOrderFlowInteractor as ItemInteractor
import steps.OrderItemType
import steps.OrderItemType.ORDER_DISCOUNT_ITEM
import steps.OrderItemType.ORDER_MULTI_DETAILS_ITEM
import steps.OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM
import steps.OrderItemType.ORDER_PRODUCT_INFO_ITEM
import steps.OrderItemType.ORDER_RIDER_DEBT_ITEM
import app.orderflow.steps.DiscountPriceStep
import app.orderflow.steps.IncreasedDemandStep
import app.orderflow.steps.OrderDebtStep
import app.orderflow.steps.PaymentAndCommentStep
import app.orderflow.steps.ProductInfoStep
import app.ui.ResourcesProvider
import ui.base.StepItemView

class OrderItemFactory<I>(
    private val resourcesProvider: ResourcesProvider,
    private val interactor: I
) : OrderItemMapper where I : ItemInteractor, I : FlowInteractor {

    /**
     * Only these five types produce a step; any other type returns null instead of throwing.
     */
    override fun map(item: OrderItemType): StepItemView? =
        when (item) {
            ORDER_PRODUCT_INFO_ITEM -> item.createProductInfoItem(interactor, resourcesProvider)
            ORDER_PRICE_WITH_DIVIDER_ITEM -> item.createPriceWithDividerItem(interactor)
            ORDER_MULTI_DETAILS_ITEM -> item.createMultiDetailsItem(interactor)
            ORDER_DISCOUNT_ITEM -> item.createDiscountItem(interactor)
            ORDER_RIDER_DEBT_ITEM -> item.createRiderDebtItem(interactor)
            else -> null
        }

    private fun OrderItemType.createDiscountItem(interactor: ItemInteractor) =
        DiscountPriceStep(this, interactor)

    private fun OrderItemType.createMultiDetailsItem(flowInteractor: FlowInteractor) =
        PaymentAndCommentStep(this, flowInteractor, resourcesProvider)

    private fun OrderItemType.createPriceWithDividerItem(interactor: ItemInteractor) =
        IncreasedDemandStep(this, interactor)

    /**
     * This resourcesProvider parameter shadows the class property, and map passes that same
     * property in.
     */
    private fun OrderItemType.createProductInfoItem(
        flowInteractor: FlowInteractor,
        resourcesProvider: ResourcesProvider
    ) = ProductInfoStep(this, flowInteractor, resourcesProvider)

    private fun OrderItemType.createRiderDebtItem(interactor: ItemInteractor) =
        OrderDebtStep(this, interactor)
}
