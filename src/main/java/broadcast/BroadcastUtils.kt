/*
 * Extension helpers that add many actions to an IntentFilter and register or unregister a
 * BaseBroadcastReceiver with its own filter.
 */
package broadcast

import android.app.Activity
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun IntentFilter.addActions(vararg actions: String) {
    actions.forEach {
        addAction(it)
    }
}

fun BaseBroadcastReceiver.unregister(activity: Activity) {
    try {
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(this)
    } catch (e: IllegalArgumentException) {
        // An IllegalArgumentException from unregistering is logged, not thrown; a null message
        // falls back to fixed text.
        Log.e("=BaseBroadcastReceiver=", e.message ?: "IllegalArgumentException")
    }
}

fun BaseBroadcastReceiver.register(activity: Activity) {
    LocalBroadcastManager.getInstance(activity)
        .registerReceiver(this, intentFilter)
}
