/*
 * Writes back the text with leading and trailing whitespace removed; the setText re-fires
 * afterTextChanged, which then sees no difference and stops.
 */
package text.watcher

import android.text.Editable
import android.widget.EditText

class TrimOnChangeWatcher(private val editText: EditText) : BaseTextWatcher() {

    private var lastText: String = ""

    override fun afterTextChanged(s: Editable) {
        val newText = s.toString().trim()

        if (s.toString() != newText)
            editText.setText(newText)

        lastText = newText
    }
}
