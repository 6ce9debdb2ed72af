/*
 * Tracks the SignalR handlers registered on one hub connection, keyed by order system and target
 * method name, so they can be removed for one order system or all at once. Both subscribe methods
 * register the handler through connection.on and record it only when that pair has no entry yet,
 * so the map keeps the first subscription per key. unsubscribe2 with an order system removes only
 * that system's handlers; with null it removes every handler. With a null connection, subscribing
 * does nothing.
 */
package app.order.signalr

import app.network3.SocketSubscriptionsRegistry
import app.order4.OrderSystem
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

class HubEventSubscriptions(val connection: HubConnection?) : SocketSubscriptionsRegistry {
    /**
     * Being a data class, equality and hashing use both fields, so two keys match only when both
     * the order system and the target match.
     */
    private data class SubscriptionKey(val orderSystem: OrderSystem, val target: String)

    private val subscriptions = mutableMapOf<SubscriptionKey, Subscription>()

    private fun unsubscribeAll() {
        subscriptions.values.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    private fun unsubscribeFor(entity: OrderSystem) {
        subscriptions.filterKeys { it.orderSystem == entity }.values.forEach { it.unsubscribe() }
        // filterKeys returns a new map, so clearing subscriptions does not empty it; the map is
        // then rebuilt from the other order systems' entries only.
        subscriptions.filterKeys { it.orderSystem != entity }.let {
            subscriptions.clear()
            subscriptions.putAll(it)
        }
    }

    override fun <T> subscribe(
        orderSystem: OrderSystem,
        target: String,
        callback: (T) -> Unit,
        klass: Class<T>
    ) {
        connection?.run {
            val subscription = on(target, callback::invoke, klass)
            SubscriptionKey(orderSystem, target).also {
                // A repeated pair leaves the recorded subscription in place.
                if (subscriptions.containsKey(it).not())
                    subscriptions[it] = subscription
            }
        }
    }

    override fun <T, P> subscribeWithParams(
        orderSystem: OrderSystem,
        target: String,
        callback: (T, P) -> Unit,
        klassT: Class<T>,
        klassP: Class<P>
    ) {
        connection?.run {
            val subscription = on(
                target,
                callback::invoke,
                klassT,
                klassP
            )
            SubscriptionKey(orderSystem, target).also {
                if (subscriptions.containsKey(it).not())
                    subscriptions[it] = subscription
            }
        }
    }

    override fun unsubscribe2(orderSystem: OrderSystem?) {
        // A null order system means remove everything.
        orderSystem?.let { unsubscribeFor(it) } ?: unsubscribeAll()
    }
}
