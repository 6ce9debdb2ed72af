/*
 * Property delegate that exposes the text view's content as a Spanned and keeps no state of its
 * own.
 */
package app.binding

import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SpannedPropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, Spanned> {

    /**
     * The current text is passed through SpannedString.valueOf, so callers get a Spanned even when
     * the view holds plain, unstyled text.
     */
    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Spanned {
        return SpannedString.valueOf(textView.text)
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Spanned) {
        textView.text = value
    }
}
