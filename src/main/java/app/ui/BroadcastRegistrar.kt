/*
 * Holds two process-wide listener sets, one of NetworkConnectionStateListener and one of Listener,
 * which callers fill and empty through the add/remove and register/unregister pairs.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.order4.OrderAction
import java.util.concurrent.atomic.AtomicBoolean

object BroadcastRegistrar {

    interface NetworkConnectionStateListener
    /**
     * As a set, it keeps one entry when the same listener is added twice, and a single remove
     * drops it.
     */
    private val listeners = mutableSetOf<NetworkConnectionStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var connectedNotified = AtomicBoolean(false)

    fun addListener(networkConnectionStateListener: NetworkConnectionStateListener) {
        listeners.add(networkConnectionStateListener)
    }

    fun removeListener(networkConnectionStateListener: NetworkConnectionStateListener) {
        listeners.remove(networkConnectionStateListener)
    }

    /** A screen that shows the order the rider selects, from the orders list or a push. */
    interface Listener {
        fun onOrderSelected(orderUid: String, isSharedOrder: Boolean, orderAction: OrderAction?, fromPush: Boolean)
    }

    /**
     * This set is separate from the network listeners, so register and unregister only touch this
     * one.
     */
    private val orderListeners = mutableSetOf<Listener>()

    fun register(listener: Listener) {
        orderListeners.add(listener)
    }

    fun unregister(listener: Listener) {
        orderListeners.remove(listener)
    }
}
