/*
 * Builds the step item view for each order item type in a delivery order. map picks one builder
 * per type, and each builder wraps the item together with the shared interactor. The product-info
 * and multi-details views also get the resources provider, and only the multi-details view gets
 * the action listener. Types without a builder yield null instead of a view.
 */
package app.ui.orderitems

import app.flow.orderprice.IncreasedDemandFlowItemView
import app.flow.orderprice.OrderDebtFlowItemView
import app.flow.orderprice.PriceDebtFlowItemView
import app.order.interactor.DeliveryFlowInteractor
import app.ui.ResourcesProvider
import flow.views.CarTypeBlock
import flow.views.DeliveryOrderDetailsBlock
import orderitem.OrderItemMapper
import steps.OrderItemType
import ui.base.StepItemView
import listeners.DeliveryOrderActionListener

/**
 * Маппер элементов заказа доставки
 */
class DeliveryOrderItemMapper(
    private val resourcesProvider: ResourcesProvider,
    private val interactor: DeliveryFlowInteractor,
    private val onDeliveryOrderActionListener: DeliveryOrderActionListener
) : OrderItemMapper {

    /**
     * Exactly five enum values produce a view; every other value falls through to null. Pairings
     * do not follow the names: the price-with-divider type builds IncreasedDemandFlowItemView, and
     * the discount type builds PriceDebtFlowItemView.
     */
    override fun map(item: OrderItemType): StepItemView? = when (item) {
        OrderItemType.ORDER_PRODUCT_INFO_ITEM -> createProductInfo(item, interactor, resourcesProvider)
        OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM -> createPriceDivider(item, interactor)
        OrderItemType.ORDER_MULTI_DETAILS_ITEM -> createMultiDetails(item, interactor)
        OrderItemType.ORDER_DISCOUNT_ITEM -> createDiscount(item, interactor)
        OrderItemType.ORDER_RIDER_DEBT_ITEM -> createRiderDebt(item, interactor)
        else -> null
    }

    /**
     * The resourcesProvider parameter shadows the field, but map passes that same field, so both
     * refer to one object.
     */
    private fun createProductInfo(
        item: OrderItemType,
        interactor: DeliveryFlowInteractor,
        resourcesProvider: ResourcesProvider
    ) = CarTypeBlock(item, interactor, resourcesProvider)

    private fun createPriceDivider(
        item: OrderItemType,
        interactor: DeliveryFlowInteractor
    ) = IncreasedDemandFlowItemView(item, interactor)

    /**
     * Takes interactor as a parameter but reads resourcesProvider and the action listener straight
     * from the constructor fields.
     */
    private fun createMultiDetails(
        item: OrderItemType,
        interactor: DeliveryFlowInteractor
    ) = DeliveryOrderDetailsBlock(item, interactor, resourcesProvider, onDeliveryOrderActionListener)

    private fun createDiscount(
        item: OrderItemType,
        interactor: DeliveryFlowInteractor
    ) = PriceDebtFlowItemView(item, interactor)

    private fun createRiderDebt(
        item: OrderItemType,
        interactor: DeliveryFlowInteractor
    ) = OrderDebtFlowItemView(item, interactor)
}
