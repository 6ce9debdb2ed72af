/*
 * Shows and hides one lazily built loading dialog for an activity held only through a weak
 * reference, so the controller does not keep that activity alive. showDialog does nothing once the
 * activity is gone or while the dialog is already visible, and hideDialog does nothing until a
 * dialog exists.
 */
package ua.evrivel.base

import android.app.Activity
import app.ui.widget.PinSearchingDialog
import app.ui.ResourcesProvider
import app.ui.hideKeyboard
import java.lang.ref.WeakReference

class LoadingDialogController(activity: Activity?,
                              private val resourceHelper: ResourcesProvider) {
        private var dialog: PinSearchingDialog? = null
        private val activityRef = WeakReference(activity)

        fun hideDialog() {
                dialog?.let { if (it.isShown()) it.hide() }
        }

        fun showDialog() {
                // The dialog is built once with the loading animation and reused; the keyboard is
                // hidden before every show.
                val activity = (activityRef.get() ?: return).also { act: Activity ->
                        // if dialog was showed - just return
                        dialog?.let { if (it.isShown()) return }
                        // create new dialog if not exists
                        if (dialog == null) {
                                dialog = PinSearchingDialog(act).also {
                                        it.setAnimation(resourceHelper.getLoadingAnimation())
                                }

                        }
                        // hide keyboard
                        act.hideKeyboard()
                        // and show dialog
                        dialog!!.show()
                }
        }
}
