/*
 * Receiver base class: constructor actions fill intentFilter, which register hands to
 * LocalBroadcastManager.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter

abstract class BaseBroadcastReceiver(vararg actions: String) : BroadcastReceiver() {
    val intentFilter = IntentFilter()

    init {
        intentFilter.addActions(*actions)
    }
}
