/*
 * Exposes a TextView's text as a String property with nothing cached. Reads convert with toString,
 * so any styling on the text is dropped from the returned value.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.TextView
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextDelegate(private val textView: TextView) : ReadWriteProperty<BaseModuleCellBlock, String> {
    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): String {
        return textView.text.toString()
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: String) {
        textView.text = value
    }
}
