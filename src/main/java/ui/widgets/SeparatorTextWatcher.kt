/*
 * Keeps an EditText free of one separator character by swapping each one for a replacement as the
 * text changes, then forwards the field's text to duplicator after every edit.
 */
package ui.widgets

import android.text.Editable
import android.widget.EditText
import text.watcher.BaseTextWatcher

/**
 * A text watcher that replaces every [separator] in the text with [replaceWith].
 * */
class SeparatorTextWatcher(
    private val editText: EditText,
    private val separator: Char = '\n',
    private val replaceWith: Char = ' ',
    private val duplicator: (CharSequence) -> Unit
) : BaseTextWatcher() {


    private fun checkAndRemoveTrailing(text: String) {
        if (text.contains(separator)) {
            editText.setText(text.replace(separator, replaceWith))
            // Puts the cursor at the end: pasting "a\nb" leaves "a b" with the cursor at 3.
            editText.setSelection(editText.length())
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (!editable.contains(separator)) {
            duplicator(editText.text)
            return
        }
        // Detaching first stops setText from re-entering afterTextChanged, and reattaching resumes
        // watching.
        editText.removeTextChangedListener(this)
        checkAndRemoveTrailing(editable.toString())
        duplicator(editText.text)
        editText.addTextChangedListener(this)
    }
}
