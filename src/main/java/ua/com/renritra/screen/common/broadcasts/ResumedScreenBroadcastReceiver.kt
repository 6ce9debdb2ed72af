/*
 * Opens the auth screen from the given activity when a login-screen broadcast arrives.
 */
package ua.com.renritra.screen.common.broadcasts

import android.content.Context
import android.content.Intent
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.screen.common.Launcher

class ResumedScreenBroadcastReceiver(private val baseActivity: BaseActivity) : BaseBroadcastReceiver("ACTION.LOGIN_SCREEN") {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only this one action is handled; any other action does nothing.
        when (intent?.action) {
            "ACTION.LOGIN_SCREEN" -> Launcher.startAuthActivity(baseActivity)
        }
    }

}
