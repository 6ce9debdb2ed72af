/*
 * With trim on, replaces non-empty text with its trimmed form; with trim off, the text always
 * matches and is left alone.
 */
package text.watcher

import android.text.Editable
import android.widget.EditText

class TrimWatcher(
    private val editText: EditText,
    private val trim: Boolean
) : BaseTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            val newText = if (trim) s.toString().trim() else s.toString()

            if (s.toString() != newText) {
                // Detaching around setText keeps this watcher from handling its own write.
                editText.removeTextChangedListener(this)
                editText.setText(newText)
                editText.addTextChangedListener(this)
            }
        }
    }
}
