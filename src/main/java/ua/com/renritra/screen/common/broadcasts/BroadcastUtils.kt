/*
 * Registers and unregisters these receivers with the app-local broadcast manager, using each
 * receiver's own intent filter.
 */
package ua.com.renritra.screen.common.broadcasts

import android.app.Activity
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import timber.log.Timber

fun IntentFilter.addActions(vararg actions: String) = actions.forEach { addAction(it) }

fun BaseBroadcastReceiver.subscribe(activity: Activity) {
    LocalBroadcastManager.getInstance(activity).registerReceiver(this, this.intentFilter)
}

fun BaseBroadcastReceiver.unsubscribe(activity: Activity) {
    // Any IllegalArgumentException from unregistering is logged rather than rethrown.
    try {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}
