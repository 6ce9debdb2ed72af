/*
 * Tracks whether any network is available and tells registered listeners on the main thread after
 * each network gain or loss. init must run first: it keeps a weak reference to the application
 * context and registers a ConnectivityManager callback. The context getter throws when that
 * reference is missing, and runCatching in init swallows such failures. The callback updates a set
 * of available networks and the shared connected flag, then posts a task to the main looper that
 * passes the flag to every listener.
 */
package app.mapping

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<NetworkStateListener>()
    /**
     * There is no public getter, so the value leaves this object only through listener calls.
     */
    private var connected = AtomicBoolean(false)
    private var appContext: WeakReference<Context>? = null
    private val context get() = checkNotNull(appContext?.get()) {
        "Context cannot be null"
    }

    fun init(context: Context) {
        runCatching {
            appContext = WeakReference(context.applicationContext)
            registerCallback()
        }
    }

    interface NetworkStateListener {
        fun onConnectionChanged(isConnected: Boolean)
    }

    private fun getConnectivityManager(): ConnectivityManager? {
        return context.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as? ConnectivityManager
    }

    private fun registerCallback() {
        getConnectivityManager()?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            ConnectivityCallback(),
        )
    }

    fun addListener(networkConnectionStateListener: NetworkStateListener) {
        listeners.add(networkConnectionStateListener)
    }

    fun removeListener(networkConnectionStateListener: NetworkStateListener) {
        listeners.remove(networkConnectionStateListener)
    }

    private class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        // Connected while at least one known network is still available.
        private val connectedNetworks = mutableSetOf<Int>()

        private fun notifyListeners() {
            // The flag is read when the posted task runs, not when the event arrived. Two quick
            // events can therefore deliver the same final value twice.
            listeners.forEach { it.onConnectionChanged(connected.get()) }
        }

        private fun postNotify() {
            mainHandler.post {
                notifyListeners()
            }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connectedNetworks.add(network.hashCode())
            connected.set(true)
            postNotify()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            connectedNetworks.remove(network.hashCode())
            // For example, with networks A and B available, losing A leaves B in the set and keeps
            // the flag true. Losing B as well sets it false.
            connected.set(connectedNetworks.isNotEmpty())
            postNotify()
        }
    }
}
