/*
 * Sets a TextView's text and toggles its visibility to match, reading the text back from the view.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View
import android.widget.TextView
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextWithVisibilityDelegate(private val textView: TextView) : ReadWriteProperty<BaseModuleCellBlock, String> {
    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): String {
        return textView.text.toString()
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: String) {
        textView.text = value
        // Tests the view's text after assignment, not the value passed in. For example, "abc"
        // makes the view VISIBLE, while an empty value sets GONE, so the view takes no layout
        // space.
        textView.visibility = if (textView.text.isEmpty()) View.GONE else View.VISIBLE
    }
}
