/*
 * Recolors an EditText by the validator's verdict when it loses focus and moves the cursor to the
 * end when it gains focus.
 */
package app.filter

import android.view.View
import android.widget.EditText
import app.ui.ext.setTextColorPrimary
import app.ui.ext.setTextColorWhite

class FocusValidationListener(
    private val validator: StringFilter
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val editText = v as EditText

        // The primary color marks only a field that has just lost focus with failing text; gaining
        // focus always resets it to white.
        if (!hasFocus && !validator.test(editText.text.toString())) {
            editText.setTextColorPrimary()
        } else {
            editText.setTextColorWhite()
        }

        if (hasFocus) {
            // Posting runs the selection later on the view's message queue, after the current
            // focus handling.
            editText.post {
                moveCursorToEnd(editText)
            }
        }
    }

    private fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.length())
    }
}
