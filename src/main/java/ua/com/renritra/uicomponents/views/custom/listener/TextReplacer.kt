/*
 * Watches an EditText, replaces every occurrence of one character with another (newline with space
 * by default), and passes the resulting text to the duplicator callback after each change.
 */
package ua.com.renritra.uicomponents.views.custom.listener

import android.text.Editable
import android.widget.EditText

import ua.com.renritra.uicomponents.util.SimpleTextWatcher

class TextReplacer(private val editText: EditText,
                   private val from: Char = '\n',
                   private val to: Char = ' ',
                   private val duplicator: (CharSequence) -> Unit) : SimpleTextWatcher() {

    private fun replaceCharacters(s: String) {
        if (s.contains(from)) {
            editText.setText(s.replace(from, to))
            editText.setSelection(editText.length())
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.contains(from).not()) {
            duplicator(editText.text)
        } else {
            // The watcher is detached while setText runs so the rewrite does not re-enter this
            // method, and the cursor is then moved to the end of the text.
            editText.removeTextChangedListener(this)
            replaceCharacters(s.toString())
            duplicator(editText.text)
            editText.addTextChangedListener(this)
        }
    }

}
