/*
 * Wires ten named DELIVERY socket methods to handlers in a SocketSubscriptionsRegistry, and none
 * is handled until subscribe has registered them. Each private register method adds one
 * subscription whose handler logs the payload through ErrorReporter and then forwards it. Order
 * status changes and placement errors reach DeliveryEventsCallback, and the other eight go to
 * HubConnectionCallback methods, two of them after dashes are removed from the order id. Beyond
 * the three injected collaborators the class keeps no state.
 */
package delivery

import app.order4.OrderSystem.DELIVERY
import app.delivery5.OrderPlacementErrorEvent
import app.delivery5.OrderStatusChangedEvent
import app.error2.ErrorReporter
import app.network3.SocketSubscriptionsRegistry
import app.order.signalr.OrderSocketClient.HubConnectionCallback
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import order.socket.events.ActiveOrderStatusChangedEvent
import order.socket.events.IdleStatusChangedEvent
import order.socket.events.OrderChangeRequestRejectedEvent
import chat.ChatHistory
import chat.DriverOrder
import order.util.matchesUid
import order.util.removeDashes
import order.util.filterByClass
import order.util.getOrdersByType

/**
 * A handler of socket events.
 * Delegates event processing to [DeliveryEventsCallback] and [HubConnectionCallback].
 *
 * [subscribe] registers events of types [HubConnectionCallback] and [DeliveryEventsCallback] in [SocketSubscriptionsRegistry].
 */
internal class DeliveryEventSubscriber(
    private val log: ErrorReporter,
    private val deliveryEventsCallback: DeliveryEventsCallback,
    private val hubConnectionCallback: HubConnectionCallback,
) {

    /**
     * Register of socket events
     */
    fun subscribe(socketSubscriptionsRegistry: SocketSubscriptionsRegistry) {
        // The first two registrations feed deliveryEventsCallback, and the eight after them feed
        // hubConnectionCallback.
        registerOrderStatusChanged(socketSubscriptionsRegistry)
        registerOrderPlacementError(socketSubscriptionsRegistry)

        registerOrderStatusChangedV2(socketSubscriptionsRegistry)
        registerOrderDriverAccepted(socketSubscriptionsRegistry)
        registerDriverRouteChanged(socketSubscriptionsRegistry)
        registerIdleStatusChanged(socketSubscriptionsRegistry)
        registerOrderChangeApproved(socketSubscriptionsRegistry)
        registerOrderChangeRejected(socketSubscriptionsRegistry)
        registerMessageStatusUpdated(socketSubscriptionsRegistry)
        registerDriverTyping(socketSubscriptionsRegistry)
    }

    private fun registerOrderPlacementError(registry: SocketSubscriptionsRegistry) {
        // Each subscribe call passes the DELIVERY system, the method name to listen for, a
        // handler, and the class matching the handler's parameter type. This handler logs the
        // event's string form and passes the same object to onOrderPlacementError.
        registry.subscribe(DELIVERY, "DeliveryOrderPlacementError", { orderPlacementEvent: OrderPlacementErrorEvent ->
            log.logMessage("DeliveryOrderPlacementError, message=$orderPlacementEvent")
            deliveryEventsCallback.onOrderPlacementError(orderPlacementEvent)
        }, OrderPlacementErrorEvent::class.java)
    }

    private fun registerOrderStatusChanged(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(DELIVERY, "DeliveryOrderStatusChanged", { orderStatusChangedEvent: OrderStatusChangedEvent ->
            log.logMessage("DeliveryOrderStatusChanged, order_status_event=$orderStatusChangedEvent")
            deliveryEventsCallback.onOrderStatusChanged(orderStatusChangedEvent)
        }, OrderStatusChangedEvent::class.java)
    }

    private fun registerDriverRouteChanged(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            DELIVERY,
            "DriverRouteToPickUpChanged",
            { driverRouteChangedEvent: ActiveOrderDriverRouteChangedEvent ->
                log.logMessage("DriverRouteToPickUpChanged, driverRoute = $driverRouteChangedEvent")
                // Route-to-pickup changes are delivered through onOrderCreated with the whole
                // event object.
                hubConnectionCallback.onOrderCreated(driverRouteChangedEvent)
            },
            ActiveOrderDriverRouteChangedEvent::class.java
        )
    }

    private fun registerDriverTyping(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            DELIVERY,
            "DriverTypingChatMessage",
            { driverTyping: DriverOrder ->
                log.logMessage("DriverTypingChatMessage, $driverTyping")
                // Typing notices arrive as DriverOrder and are routed to onCancelUpdate.
                hubConnectionCallback.onCancelUpdate(driverTyping)
            },
            DriverOrder::class.java
        )
    }

    private fun registerIdleStatusChanged(
        registry: SocketSubscriptionsRegistry
    ) {
        // subscribeWithParams takes the payload classes in argument order, so the handler receives
        // the order id string first and the idle status second.
        registry.subscribeWithParams(
            DELIVERY,
            "IdleStatusChangedV2",
            { orderId: String, idleStatus: IdleStatusChangedEvent ->
                log.logMessage("IdleStatusChangedV2, orderId = $orderId. idleStatus = $idleStatus")
                // removeDashes is applied to the id before forwarding, so onMessage gets the id in
                // that form, as the V2 status handler does.
                hubConnectionCallback.onMessage(orderId.removeDashes(), idleStatus)
            },
            String::class.java,
            IdleStatusChangedEvent::class.java
        )
    }

    private fun registerMessageStatusUpdated(
        registry: SocketSubscriptionsRegistry
    ) {
        registry.subscribe(
            DELIVERY,
            "MessageStatusUpdated",
            { messageStatusUpdatedEvent: ChatHistory ->
                log.logMessage("MessageStatusUpdated, message=$messageStatusUpdatedEvent")
                // MessageStatusUpdated payloads are read as ChatHistory and given to
                // onDriverUpdate.
                hubConnectionCallback.onDriverUpdate(messageStatusUpdatedEvent)
            },
            ChatHistory::class.java
        )
    }

    private fun registerOrderChangeApproved(
        registry: SocketSubscriptionsRegistry
    ) {
        // Approved and rejected change requests share the OrderChangeRequestRejectedEvent class
        // and the onOrderStatus callback. The callback receives only the event, not the method
        // name, so any difference must come from the event's contents.
        registry.subscribe(
            DELIVERY,
            "OrderChangeRequestApproved",
            { orderChangeRequestEvent: OrderChangeRequestRejectedEvent ->
                log.logMessage("OrderChangeRequestApproved, orderChangeRequestApproved = $orderChangeRequestEvent")
                hubConnectionCallback.onOrderStatus(orderChangeRequestEvent)
            },
            OrderChangeRequestRejectedEvent::class.java
        )
    }

    private fun registerOrderChangeRejected(
        registry: SocketSubscriptionsRegistry
    ) {
        registry.subscribe(
            DELIVERY,
            "OrderChangeRequestRejected",
            { orderChangeRequestEvent: OrderChangeRequestRejectedEvent ->
                log.logMessage("OrderChangeRequestRejected, orderChangeRequestRejected = $orderChangeRequestEvent")
                hubConnectionCallback.onOrderStatus(orderChangeRequestEvent)
            },
            OrderChangeRequestRejectedEvent::class.java
        )
    }

    private fun registerOrderDriverAccepted(
        registry: SocketSubscriptionsRegistry
    ) {
        registry.subscribe(
            DELIVERY,
            "OrderDriverAcceptedV2",
            { activeOrderAccepted: ActiveOrderDriverAcceptedEvent ->
                log.logMessage("OrderDriverAcceptedV2, $activeOrderAccepted")
                // Driver acceptance events are forwarded to onPriceUpdate.
                hubConnectionCallback.onPriceUpdate(activeOrderAccepted)
            },
            ActiveOrderDriverAcceptedEvent::class.java
        )
    }

    private fun registerOrderStatusChangedV2(
        registry: SocketSubscriptionsRegistry
    ) {
        registry.subscribe(
            DELIVERY,
            "OrderStatusChangedV2",
            { activeOrderStatusChanged: ActiveOrderStatusChangedEvent ->
                log.logMessage("OrderStatusChangedV2, $activeOrderStatusChanged")
                val orderUid = activeOrderStatusChanged.orderId
                // An event without an orderId is logged above but then dropped, and no callback
                // runs for it.
                if (orderUid != null) {
                    // Only four values are forwarded: the id with dashes removed, plus status,
                    // cancel reason and invalid payment reason as received.
                    hubConnectionCallback.onNotification(
                        orderUid.removeDashes(),
                        activeOrderStatusChanged.status,
                        activeOrderStatusChanged.cancelReason,
                        activeOrderStatusChanged.invalidPaymentReason
                    )
                }
            },
            ActiveOrderStatusChangedEvent::class.java
        )
    }
}
