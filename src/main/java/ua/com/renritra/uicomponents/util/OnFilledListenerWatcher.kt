package ua.com.renritra.uicomponents.util

import android.widget.EditText

/**
 * Calls onFilled or onNotFilled after each text change, depending on whether the length has
 * reached lengthToFilled.
 */
open class OnFilledListenerWatcher(val editText: EditText,
                                   val lengthToFilled: Int) :
        SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Fires on every change at or above the threshold, not only when the length first crosses
        // it.
        if (s.length >= lengthToFilled) {
            onFilled()
        } else {
            onNotFilled()
        }
    }

    protected open fun onFilled() {}

    protected open fun onNotFilled() {}
}
