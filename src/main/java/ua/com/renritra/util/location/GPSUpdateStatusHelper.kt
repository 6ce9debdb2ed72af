/*
 * Reports GPS on/off changes to a listener. start registers a receiver for provider-change
 * broadcasts, and each broadcast rechecks isGPSEnabled and calls onGPSEnabled or onGPSDisabled.
 * stop unregisters the receiver. Listener and context are held weakly, so once either is collected
 * the calls that need it do nothing.
 */
package ua.com.renritra.util.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.lang.ref.WeakReference
import ua.com.renritra.interfaces.GPSStatusChangedListener
import ua.com.renritra.screen.flow.map.v2.util.isGPSEnabled
import ua.com.renritra.util.EvrivelLogger

class GPSUpdateStatusHelper(callback: GPSStatusChangedListener, context: Context) {
    private val callbackRef = WeakReference(callback)
    private val contextRef = WeakReference(context)

    private val gpsStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let {
                if ("android.location.PROVIDERS_CHANGED".toRegex().matches(it)) {
                    // Uses the broadcast's own context, so here only the listener reference can
                    // stop delivery.
                    notifyGpsStatus(context)
                }
            }
        }
    }

    private fun notifyGpsStatus(context: Context) {
        callbackRef.get()?.let { notifyListener(context, it) }
    }

    fun start() {
        contextRef.get()?.registerReceiver(gpsStatusReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    fun stop() {
        try {
            contextRef.get()?.unregisterReceiver(gpsStatusReceiver)
        } catch (e: IllegalArgumentException) {
            EvrivelLogger.log(e)
        }
    }

    private fun notifyListener(context: Context, listener: GPSStatusChangedListener) {
        if (isGPSEnabled(context)) {
            listener.onGPSEnabled()
        } else {
            listener.onGPSDisabled()
        }
    }
}
