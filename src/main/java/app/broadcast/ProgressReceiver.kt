/*
 * Maps the two progress broadcasts onto showProgress and hideProgress of the given view.
 */
package app.broadcast

import android.content.Context
import android.content.Intent
import ua.com.renritra.screen.base.ProgressableView
import broadcast.BaseBroadcastReceiver

class ProgressReceiver(
    private val progressableView: ProgressableView,
) : BaseBroadcastReceiver(
    "ACTION.SHOW_PROGRESS",
    "ACTION.HIDE_PROGRESS"
) {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action matches no branch and does nothing.
        when (intent?.action) {
            "ACTION.SHOW_PROGRESS" -> {
                progressableView.showProgress()
            }
            "ACTION.HIDE_PROGRESS" -> {
                progressableView.hideProgress()
            }
        }
    }
}
