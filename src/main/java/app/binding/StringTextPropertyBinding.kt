/*
 * Property delegate that maps a String property onto the text view's text. Reads flatten the shown
 * CharSequence with toString, so any spans on it are not carried into the result.
 */
package app.binding

import android.widget.TextView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringTextPropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, String> {

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): String {
        return textView.text.toString()
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: String) {
        textView.text = value
    }

    /**
     * Holds the platform GONE visibility constant under this class's name.
     */
    companion object {
        const val VISIBILITY_GONE = android.view.View.GONE
    }
}
