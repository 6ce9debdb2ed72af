/*
 * Reacts to the login-screen broadcast by asking the launcher to open login from the stored
 * activity.
 */
package app.broadcast

import android.app.Activity
import android.content.Context
import android.content.Intent
import navigation.ScreenLauncher
import broadcast.BaseBroadcastReceiver

class LoginScreenReceiver(
    private val activity: Activity,
    private val screenLauncher: ScreenLauncher
) : BaseBroadcastReceiver("ACTION.LOGIN_SCREEN") {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action is ignored, and a null intent fails this check.
        if (intent?.action == "ACTION.LOGIN_SCREEN") {
            screenLauncher.openLogin(activity)
        }
    }
}
