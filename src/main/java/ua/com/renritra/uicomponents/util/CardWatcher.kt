/*
 * Reformats card number input as the user types. Each change strips non-digits, inserts a space
 * after every group of four digits, writes the result back and moves the cursor to the end.
 */
package ua.com.renritra.uicomponents.util

import android.widget.EditText

class CardWatcher(private val editText: EditText) : SimpleTextWatcher() {
    /**
     * Guards against re-entry, since setText below fires onTextChanged again on this same watcher.
     */
    private var self = false

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!self) {
            self = true
            val sb = StringBuilder(s.toString())
            removeNonDigits(sb)
            insertSeparators(sb)
            editText.setText(sb)
            editText.setSelection(sb.length)
            self = false
        }
    }

    private fun removeNonDigits(sb: StringBuilder) {
        var i = 0
        while (i < sb.length) {
            if (!Character.isDigit(sb[i])) {
                sb.delete(i, i + 1)
            } else {
                i++
            }
        }
    }

    private fun insertSeparators(sb: StringBuilder) {
        // Example: "12345678" becomes "1234 5678" after one insert at 4; the next i is 9, which is
        // not below length 9. Four digits get no trailing space.
        var i = 4
        while (i < sb.length) {
            sb.insert(i, SEPARATOR)
            i += 5
        }
    }

    companion object {

        private val SEPARATOR = " "
    }
}
