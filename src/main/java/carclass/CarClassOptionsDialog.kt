package carclass

import androidx.fragment.app.DialogFragment

/**
 * The car class options dialog that ActivityNavigator.DialogNavigator opens; the screen that opens
 * it hands over its Callback.
 */
class CarClassOptionsDialog : DialogFragment() {

    interface Callback

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {
        fun newInstance() = CarClassOptionsDialog()
    }
}
