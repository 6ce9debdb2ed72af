/*
 * Base receiver whose intent filter is built once from the action names passed to its constructor.
 */
package ua.com.renritra.screen.common.broadcasts

import android.content.BroadcastReceiver
import android.content.IntentFilter

abstract class BaseBroadcastReceiver(vararg actions: String) : BroadcastReceiver() {

    val intentFilter = IntentFilter()

    init {
        intentFilter.addActions(*actions)
    }

}
