/*
 * Property delegate for a TextLinePolicy on a text cell view. Each assignment is stored and
 * applied to the text view through the apply extension. Reads return the stored policy rather than
 * anything read back from the view.
 */
package app.binding

import android.widget.TextView

import app.textinput.apply
import app.textinput.TextLinePolicy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.AbstractTextCellView

class TextStylePropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<AbstractTextCellView, TextLinePolicy> {

    /**
     * A default-built policy until the first assignment. It is not applied when the delegate is
     * built, so the view keeps its own line settings until then.
     */
    private var textStyle: TextLinePolicy = TextLinePolicy()

    override fun setValue(thisRef: AbstractTextCellView, property: KProperty<*>, value: TextLinePolicy) {
        this.textStyle = value
        textView.apply(value)
    }

    override fun getValue(thisRef: AbstractTextCellView, property: KProperty<*>): TextLinePolicy {
        return textStyle
    }
}
