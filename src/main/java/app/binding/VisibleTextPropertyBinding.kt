/*
 * Property delegate that sets the text view's text and hides the view entirely when that text is
 * empty.
 */
package app.binding

import android.view.View
import android.widget.TextView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VisibleTextPropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, String> {

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: String) {
        textView.text = value
        // The check uses the view's text after assignment. For example, "" gives GONE and "a"
        // gives VISIBLE. Reads still return the text while the view is hidden.
        textView.visibility = if (textView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): String {
        return textView.text.toString()
    }
}
