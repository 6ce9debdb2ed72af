/*
 * Property delegate that exposes the text view's content as a Spannable and keeps no state of its
 * own.
 */
package app.binding

import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SpannablePropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, Spannable> {

    /**
     * The current text is passed through SpannableString.valueOf, so callers get a Spannable even
     * when the view holds plain, unstyled text.
     */
    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Spannable {
        return SpannableString.valueOf(textView.text)
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Spannable) {
        textView.text = value
    }
}
