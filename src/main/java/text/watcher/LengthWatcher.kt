/*
 * Reports on each change whether the text length has reached the threshold; subclasses override
 * the two hooks, and the base onLengthReached throws.
 */
package text.watcher

import android.widget.EditText

open class LengthWatcher(val editText: EditText, private val length: Int) : BaseTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length >= length) {
            onLengthReached()
        } else {
            onLengthNotReached()
        }
    }

    protected open fun onLengthReached() {
        throw NullPointerException()
    }

    protected open fun onLengthNotReached() {
    }
}
