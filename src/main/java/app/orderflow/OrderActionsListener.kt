package app.orderflow

import app.order4.OrderSystem
import items.ItemList

/**
 * The order actions of the activity that hosts the create-order flow: open the created (or already
 * existing) order, leave the flow, and report the order for tracking.
 */
interface OrderActionsListener {
    fun selectActiveOrder(orderUid: String, flowState: ItemList, isDuplicateOrder: Boolean)

    fun cancelActiveOrder()

    fun abortRequest()

    fun sendTrackingEvent(orderUid: String, orderSystem: OrderSystem?)

    /** The activity that hands its order actions to the flow. */
    interface Provider {
        fun provideOrderActions(): OrderActionsListener
    }
}
