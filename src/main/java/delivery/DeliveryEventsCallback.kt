package delivery

import app.delivery5.OrderPlacementErrorEvent
import app.delivery5.OrderStatusChangedEvent

/**
 * Receives the delivery socket events that DeliveryEventSubscriber hands on: status changes of an
 * order and errors while it was placed.
 */
interface DeliveryEventsCallback {
    fun onOrderStatusChanged(event: OrderStatusChangedEvent)

    fun onOrderPlacementError(event: OrderPlacementErrorEvent)
}
