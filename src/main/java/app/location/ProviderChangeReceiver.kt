/*
 * Wraps a runtime-registered broadcast receiver that listens for location provider changes and
 * passes the current GPS state to a callback. The callback and context are held weakly, so once
 * either is collected, reporting, registration or unregistration does nothing. Call register
 * before unregister: unregistering a receiver that is not registered throws
 * IllegalArgumentException, which is logged, not rethrown.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import app.intent.IntentActionMatcher
import app.map.markers.isGpsEnabled
import app.screen.contract.LocationCallback
import app.ui.CrashlyticsLogger
import java.lang.ref.WeakReference

internal class ProviderChangeReceiver(callback: LocationCallback, context: Context) {

    private val callbackRef = WeakReference<LocationCallback>(callback)

    private val contextRef = WeakReference(context)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let { action ->
                if (IntentActionMatcher(LocationManager.PROVIDERS_CHANGED_ACTION).matches(action)) {
                    // Checks GPS with the context given to onReceive, not the weakly held one.
                    callbackRef.get()?.onLocationPermission(isGpsEnabled(context))
                }
            }
        }
    }

    fun unregister() {
        try {
            contextRef.get()?.unregisterReceiver(receiver)
        } catch (illegalError: IllegalArgumentException) {
            CrashlyticsLogger.logError(illegalError)
        }
    }

    fun register() {
        contextRef.get()?.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }
}
