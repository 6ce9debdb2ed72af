/*
 * Property delegate that passes a CharSequence property straight through to the text view's text.
 * It keeps no state, so reads return whatever the view holds at that moment.
 */
package app.binding

import android.widget.TextView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextPropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, CharSequence> {

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): CharSequence {
        return textView.text
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: CharSequence) {
        textView.text = value
    }
}
