/*
 * Reformats card input on each change by dropping non-digits and regrouping the digits in fours,
 * then writes the result back with the cursor at the end.
 */
package text.watcher

import android.text.Editable
import android.widget.EditText

class CardNumberWatcher(private val editText: EditText) : BaseTextWatcher() {

    companion object {
        private val separator = " "
    }

    /**
     * When this watcher is attached to editText, setText re-enters onTextChanged, and this flag
     * makes that nested call return at once.
     */
    private var updating = false

    // Puts a separator after every group of four digits.
    private fun insertSpaces(editable: StringBuilder) {
        var index = 4
        while (index < editable.length) {
            editable.insert(index, separator)
            // Steps over four digits plus the inserted space, so 123456789 becomes 1234 5678 9.
            index += 5
        }
    }

    private fun stripNonDigits(editable: StringBuilder) {
        var index = 0
        while (index < editable.length) {
            if (!Character.isDigit(editable[index])) {
                // The index stays put after a delete because the next character shifts into that
                // slot.
                editable.delete(index, index + 1)
            } else {
                index++
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (updating)
            return

        updating = true

        val editable = StringBuilder(s.toString())

        stripNonDigits(editable)
        insertSpaces(editable)

        editText.setText(editable)
        editText.setSelection(editable.length)

        updating = false
    }
}
