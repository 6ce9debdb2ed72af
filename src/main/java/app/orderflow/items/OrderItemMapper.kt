package app.orderflow.items

import steps.OrderItemType
import ui.base.StepItemView

/**
 * Turns one order-flow step item into its view; null when the step shows nothing for it.
 */
interface OrderItemMapper {
    fun map(item: OrderItemType): StepItemView?
}
