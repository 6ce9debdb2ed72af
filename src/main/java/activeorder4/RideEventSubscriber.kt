/*
 * Connects the RIDE module's socket events to a hub connection callback. One call to register
 * subscribes nine named events on the given registry. Each callback first logs the event text
 * through evrivelLog and then passes the parsed payload to one method of hubConnectionCallback.
 * The class given last to each subscription sets the type the payload is parsed into. The
 * idle-status and order-status events pass their order id through OrderListUtils.stripDashes
 * before forwarding it.
 */
package activeorder4

import app.order4.OrderSystem
import app.error2.ErrorReporter
import app.network3.SocketSubscriptionsRegistry
import app.order.signalr.OrderSocketClient
import app.order.util.OrderListUtils
import chat.ChatHistory
import chat.DriverOrder
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import order.socket.events.ActiveOrderStatusChangedEvent
import order.socket.events.IdleStatusChangedEvent
import order.socket.events.OrderChangeRequestRejectedEvent
import order.socket.events.OrderEtaChangedEvent

/**
 * Holds no mutable state of its own. Both constructor dependencies are used only inside the
 * subscription lambdas, so they must stay usable for as long as the registry can still deliver
 * events.
 */
class RideEventSubscriber(
    private val evrivelLog: ErrorReporter,
    private val hubConnectionCallback: OrderSocketClient.HubConnectionCallback
) {

    /**
     * Each private subscribe method runs once here, in this order. Until register is called, none
     * of the handlers below exists.
     */
    fun register(socketSubscriptionsRegistry: SocketSubscriptionsRegistry) {
        subscribeOrderStatus(socketSubscriptionsRegistry)
        subscribeOrderAccepted(socketSubscriptionsRegistry)
        subscribeDriverRouteChanged(socketSubscriptionsRegistry)
        subscribeIdleStatus(socketSubscriptionsRegistry)
        subscribeOrderChangeApproved(socketSubscriptionsRegistry)
        subscribeOrderChangeRejected(socketSubscriptionsRegistry)
        subscribeMessageStatus(socketSubscriptionsRegistry)
        subscribeDriverTyping(socketSubscriptionsRegistry)
        subscribeOrderEtaChanged(socketSubscriptionsRegistry)
    }

    private fun subscribeOrderEtaChanged(registry: SocketSubscriptionsRegistry) {
        // The event name must match the name the socket sends, character for character. The class
        // argument sets the type of the payload the lambda receives.
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "OrderEtaChanged",
            callback = { orderEtaChangedEvent ->
                evrivelLog.logMessage("OrderEtaChanged, $orderEtaChangedEvent")
                hubConnectionCallback.onTripUpdate(orderEtaChangedEvent)
            },
            OrderEtaChangedEvent::class.java
        )
    }

    /**
     * Payload is parsed as ActiveOrderDriverRouteChangedEvent, logged with a driverRoute label,
     * and handed to onOrderCreated.
     */
    private fun subscribeDriverRouteChanged(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "DriverRouteToPickUpChanged",
            callback = { driverRouteChangedEvent ->
                evrivelLog.logMessage("DriverRouteToPickUpChanged, driverRoute = $driverRouteChangedEvent")
                hubConnectionCallback.onOrderCreated(driverRouteChangedEvent)
            },
            ActiveOrderDriverRouteChangedEvent::class.java
        )
    }

    /**
     * Payload is parsed as DriverOrder and forwarded unchanged to onCancelUpdate once it has been
     * logged.
     */
    private fun subscribeDriverTyping(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "DriverTypingChatMessage",
            callback = { driverTyping ->
                evrivelLog.logMessage("DriverTypingChatMessage, $driverTyping")
                hubConnectionCallback.onCancelUpdate(driverTyping)
            },
            DriverOrder::class.java
        )
    }

    private fun subscribeIdleStatus(registry: SocketSubscriptionsRegistry) {
        // subscribeWithParams takes one class per argument. Here the event carries two values,
        // read in order as a String and an IdleStatusChangedEvent, which arrive as orderId and
        // idleStatus.
        registry.subscribeWithParams(
            module = OrderSystem.RIDE,
            eventName = "IdleStatusChangedV2",
            callback = { orderId, idleStatus ->
                evrivelLog.logMessage("IdleStatusChangedV2, orderId = $orderId. idleStatus = $idleStatus")
                hubConnectionCallback.onMessage(
                    OrderListUtils.stripDashes(orderId),
                    idleStatus
                )
            },
            String::class.java,
            IdleStatusChangedEvent::class.java
        )
    }

    /**
     * Payload is parsed as ChatHistory and passed to onDriverUpdate once it has been logged.
     */
    private fun subscribeMessageStatus(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "MessageStatusUpdated",
            callback = { messageStatusUpdatedEvent ->
                evrivelLog.logMessage("MessageStatusUpdated, message=$messageStatusUpdatedEvent")
                hubConnectionCallback.onDriverUpdate(messageStatusUpdatedEvent)
            },
            ChatHistory::class.java
        )
    }

    /**
     * Payload is parsed as OrderChangeRequestRejectedEvent, the same type the rejection
     * subscription below uses, and is forwarded to onOrderStatus.
     */
    private fun subscribeOrderChangeApproved(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "OrderChangeRequestApproved",
            callback = { orderChangeRequestEvent ->
                evrivelLog.logMessage("OrderChangeRequestApproved, orderChangeRequestApproved = $orderChangeRequestEvent")
                hubConnectionCallback.onOrderStatus(orderChangeRequestEvent)
            },
            OrderChangeRequestRejectedEvent::class.java
        )
    }

    /**
     * Takes the same route as the approval handler above, and only the log label differs. Both
     * reach onOrderStatus with the same payload type.
     */
    private fun subscribeOrderChangeRejected(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "OrderChangeRequestRejected",
            callback = { orderChangeRequestEvent ->
                evrivelLog.logMessage("OrderChangeRequestRejected, orderChangeRequestRejected = $orderChangeRequestEvent")
                hubConnectionCallback.onOrderStatus(orderChangeRequestEvent)
            },
            OrderChangeRequestRejectedEvent::class.java
        )
    }

    /**
     * The accepted-order payload is parsed as ActiveOrderDriverAcceptedEvent and handed to
     * onPriceUpdate.
     */
    private fun subscribeOrderAccepted(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "OrderDriverAcceptedV2",
            callback = { activeOrderAccepted ->
                evrivelLog.logMessage("OrderDriverAcceptedV2, $activeOrderAccepted")
                hubConnectionCallback.onPriceUpdate(activeOrderAccepted)
            },
            ActiveOrderDriverAcceptedEvent::class.java
        )
    }

    /**
     * This is the one handler that checks a field before forwarding.
     */
    private fun subscribeOrderStatus(registry: SocketSubscriptionsRegistry) {
        registry.subscribe(
            module = OrderSystem.RIDE,
            eventName = "OrderStatusChangedV2",
            callback = { activeOrderStatusChanged ->
                evrivelLog.logMessage("OrderStatusChangedV2, $activeOrderStatusChanged")
                activeOrderStatusChanged.orderId?.let {
                    // Runs only when orderId is non-null. An event without an id is still logged
                    // but never reaches the callback. The other three fields are passed on as
                    // received.
                    hubConnectionCallback.onNotification(
                        OrderListUtils.stripDashes(it),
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
