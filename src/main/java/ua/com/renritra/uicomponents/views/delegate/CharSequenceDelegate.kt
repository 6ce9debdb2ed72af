/*
 * Backs a CharSequence property of a BaseModuleCellBlock with a TextView's text and keeps no state
 * of its own.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.TextView
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CharSequenceDelegate(private val textView: TextView) :
    ReadWriteProperty<BaseModuleCellBlock, CharSequence> {
    /**
     * Returns the view's text object itself, not a toString copy as TextDelegate does, so styling
     * that the TextView keeps is not stripped here.
     */
    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): CharSequence {
        return textView.text

    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: CharSequence) {
        textView.text = value
    }
}
