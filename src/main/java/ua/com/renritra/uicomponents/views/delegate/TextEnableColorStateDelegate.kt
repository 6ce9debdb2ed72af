/*
 * Text counterpart of the ImageView enable-tint delegate. Setting the Boolean stores it and sets
 * the TextView's text color from the resource that getColorForEnable picks for that flag.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.TextView
import androidx.core.content.ContextCompat
import ua.com.renritra.uicomponents.util.view.getColorForEnable
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class TextEnableColorStateDelegate(
    private val textView: TextView
) : ReadWriteProperty<BaseModuleCellBlock, Boolean> {

    /**
     * Starts true, yet no color is applied until the first set. The TextView's own enabled flag is
     * never changed.
     */
    private var enabled = true

    private fun applyColorState(view: TextView, enabled: Boolean) {
        view.setTextColor(ContextCompat.getColor(view.context, enabled.getColorForEnable()))
    }

    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): Boolean {
        return enabled
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: Boolean) {
        enabled = value
        applyColorState(textView, enabled)
    }
}
