package app.network3

import app.order4.OrderSystem

/**
 * Registers socket hub handlers per order system: the payload of each event is deserialized into
 * the given classes before the callback runs.
 */
interface SocketSubscriptionsRegistry {
    fun <T> subscribe(module: OrderSystem, eventName: String, callback: (T) -> Unit, klass: Class<T>)

    fun <T, P> subscribeWithParams(
        module: OrderSystem,
        eventName: String,
        callback: (T, P) -> Unit,
        klassT: Class<T>,
        klassP: Class<P>
    )

    /** A null order system drops every handler. */
    fun unsubscribe2(orderSystem: OrderSystem?)
}
