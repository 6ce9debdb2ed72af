/*
 * Declares a socket connection contract: attributes can be set, connections opened or stopped per
 * order system, and results reach callbacks that take the subscriptions registry.
 */
package app.connection

import app.network3.SocketSubscriptionsRegistry
import app.order4.OrderSystem

interface SocketClient {
    fun setAttribute(key: String, value: Any?)
    fun connect(orderSystem: OrderSystem, callback: (SocketSubscriptionsRegistry) -> Unit)
    fun stop(
        orderSystem: OrderSystem? = null,
        removeAll: Boolean = false,
        callback: (SocketSubscriptionsRegistry) -> Unit = {}
    )
    fun createSocketConnection(
        onSuccess: (SocketSubscriptionsRegistry) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )
}
