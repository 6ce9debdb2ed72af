/*
 * Shows or hides a view's progress indicator in response to local show and hide broadcasts.
 */
package ua.com.renritra.screen.common.broadcasts

import android.content.Context
import android.content.Intent
import ua.com.renritra.screen.base.ProgressableView

class ProgressBroadcastReceiver(private val progressableView: ProgressableView) : BaseBroadcastReceiver("ACTION.SHOW_PROGRESS", "ACTION.HIDE_PROGRESS") {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action matches no branch and is ignored.
        when (intent?.action) {
            "ACTION.SHOW_PROGRESS" -> progressableView.showProgress()
            "ACTION.HIDE_PROGRESS" -> progressableView.hideProgress()
        }
    }
}
