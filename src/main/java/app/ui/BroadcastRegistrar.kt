package app.ui

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This is a single process-wide instance, so listeners added here stay until they are removed.
 */
object BroadcastRegistrar {

    interface NetworkConnectionStateListener
    /**
     * Being a set, adding the same listener twice keeps one entry, and removing an absent one does
     * nothing.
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
}
