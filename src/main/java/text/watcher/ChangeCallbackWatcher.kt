/*
 * Passes the whole current text, as a String, to the callback on every onTextChanged.
 */
package text.watcher

class ChangeCallbackWatcher(onTextChanged: (String) -> Unit) : BaseTextWatcher() {
    private val callback = onTextChanged

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback(s.toString())
    }
}
