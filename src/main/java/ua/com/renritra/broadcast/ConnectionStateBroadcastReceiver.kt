/*
 * Turns each received broadcast into a connectivity check and forwards the current online state to
 * one optional listener.
 */
package ua.com.renritra.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ua.com.renritra.util.NetworkUtil

class ConnectionStateBroadcastReceiver : BroadcastReceiver() {
    var connectionStateChangedListener: ConnectionStateChangedListener? = null

    private fun isConnected(context: Context) = NetworkUtil.isNetworkAvailable(context)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The state is read from NetworkUtil, not from the intent, so any broadcast triggers a
        // fresh check.
        val connected = isConnected(context!!)
        connectionStateChangedListener?.onConnectionStateChanged(connected)
    }

    interface ConnectionStateChangedListener {
        fun onConnectionStateChanged(connectionEnable: Boolean)
    }
}
