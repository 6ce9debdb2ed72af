/*
 * Forwards each text change, converted to a String, to the supplied lambda.
 */
package ua.com.renritra.uicomponents.util

class TextChangeDelegate(val onTextChanged: (String) -> Unit) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(s.toString())
    }
}
