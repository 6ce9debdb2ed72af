package ua.com.renritra.uicomponents.util

import android.view.View
import android.widget.EditText

class NextFocusWatcher(editText: EditText, lengthToFocusNext: Int) :
        OnFilledListenerWatcher(editText, lengthToFocusNext) {

    /**
     * Runs on every qualifying change. The focus check stops programmatic text on an unfocused
     * field from moving focus. A next view that is not an EditText is ignored.
     */
    override fun onFilled() {
        if (editText.isFocused) {
            (editText.focusSearch(View.FOCUS_DOWN) as? EditText)?.requestFocus()
        }
    }
}
