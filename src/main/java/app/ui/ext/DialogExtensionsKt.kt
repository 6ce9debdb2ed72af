package app.ui.ext

import android.app.Dialog
import android.view.WindowManager

/**
 * Lets the dialog's window shrink above the soft keyboard, so its input and buttons stay visible.
 */
fun Dialog.setSoftInputAdjustResize() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
