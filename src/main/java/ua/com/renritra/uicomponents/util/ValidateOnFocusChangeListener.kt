/*
 * Colours an EditText by validation state when focus changes and places the cursor at the end on
 * focus gain.
 */
package ua.com.renritra.uicomponents.util

import android.view.View
import android.widget.EditText
import ua.com.renritra.uicomponents.util.view.setTextColorError
import ua.com.renritra.uicomponents.util.view.setTextColorFocused

class ValidateOnFocusChangeListener(val validator: Validator) :
        View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Throws ClassCastException if attached to a view that is not an EditText.
        val editText = v as EditText
        if (!hasFocus) {
            // The validator runs only when focus leaves the field, so an invalid value shows the
            // error colour until the field is focused again.
            if (!validator.isValid(editText.text.toString())) {
                editText.setTextColorError()
            } else {
                editText.setTextColorFocused()
            }
        } else {
            editText.setTextColorFocused()
        }
        if (hasFocus) {
            val editText2 = editText
            // Posted so it runs after the current focus handling finishes, overriding any
            // selection set during it.
            editText.post(CursorToEndRunnable(editText2))
        }
    }

    private class CursorToEndRunnable internal constructor(private val editText: EditText) : Runnable {

        override fun run() {
            editText.setSelection(editText.length())
        }
    }
}
