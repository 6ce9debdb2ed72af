package ua.com.renritra.uicomponents.views.delegate

import android.widget.EditText
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Hint is read back as a String, so any text styling set on the hint is lost on reading.
 */
internal class HintEditTextDelegate(private val editText: EditText) : ReadWriteProperty<BaseModuleCellBlock, String> {
    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): String {
        // Converts the hint with toString, so a hint that was never set is read as empty.
        return editText.hint?.toString() ?: ""
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: String) {
        editText.hint = value
    }
}
