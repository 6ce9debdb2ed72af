/*
 * Applies a TextLinePolicy to a text view. The line mode sets the maximum number of lines, and
 * modes 2 and 3 also set a multi-line text input type without suggestions. A length filter is then
 * added unless maxLength is -1.
 */
package app.textinput

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ui.ext.addMaxLengthFilter

fun TextView.apply(textLinePolicy: TextLinePolicy) {
    applyLinePolicy(textLinePolicy, this)
    applyMaxLength(textLinePolicy, this)
}

private fun applyMaxLength(textLinePolicy: TextLinePolicy, textView: TextView) {
    // -1 means no length limit
    if (textLinePolicy.maxLength != -1) {
        textView.addMaxLengthFilter(textLinePolicy.maxLength)
    }
}

/**
 * A mode value other than 1, 2 or 3 leaves the view untouched.
 */
private fun applyLinePolicy(textLinePolicy: TextLinePolicy, textView: TextView) {
    // 1: single line, 2: limited to maxLines, 3: multi-line up to 100 lines
    when (textLinePolicy.textLinePolicy) {
        // Mode 1 sets only the line count and leaves the input type as it was.
        1 -> textView.maxLines = 1
        2 -> {
            // Uses the policy's maxLines, which defaults to 2.
            textView.maxLines = textLinePolicy.maxLines
            // For EditText, Done replaces the newline action on the
            // keyboard.
            if (textView is EditText) {
                textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                textView.imeOptions = EditorInfo.IME_ACTION_DONE
            } else {
                textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }
        // Mode 3 ignores the policy's maxLines.
        3 -> {
            textView.maxLines = 100
            textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }
}
