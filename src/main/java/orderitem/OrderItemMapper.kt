package orderitem

import steps.OrderItemType
import ui.base.StepItemView

/**
 * Turns an order flow item type into the step view that shows it; null for a type the flow does
 * not show.
 */
interface OrderItemMapper {
    fun map(item: OrderItemType): StepItemView?
}
