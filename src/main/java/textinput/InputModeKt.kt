package textinput

import android.text.InputType
import android.widget.EditText

/**
 * Sets the field up for a typed code: plain text with no suggestions; with capitals set, letters
 * come in upper case.
 */
fun EditText.setupInputMode(capitals: Boolean) {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
        (if (capitals) InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS else 0)
}
