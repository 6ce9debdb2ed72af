/*
 * Once the text in the focused field reaches the set length, moves focus to the next EditText
 * below; otherwise focus stays where it is.
 */
package text.watcher

import android.view.View
import android.widget.EditText

class AutoAdvanceWatcher(editText: EditText, length: Int) : LengthWatcher(editText, length) {

    override fun onLengthReached() {
        val editText = editText

        if (editText.isFocused) {
            val nextInput = editText.focusSearch(View.FOCUS_DOWN)
            if (nextInput is EditText)
                nextInput.requestFocus()
        }
    }
}
