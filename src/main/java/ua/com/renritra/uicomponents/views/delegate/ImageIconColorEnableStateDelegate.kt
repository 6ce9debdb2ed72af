/*
 * Turns a Boolean property into an enabled or disabled tint on an ImageView. Setting it stores the
 * flag and applies a color filter, taking the color resource that getColorForEnable picks for that
 * flag.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.ImageView
import androidx.core.content.ContextCompat
import ua.com.renritra.uicomponents.util.view.getColorForEnable
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ImageIconColorEnableStateDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<BaseModuleCellBlock, Boolean> {

    /**
     * Starts true, but no filter is applied until the first set. The ImageView's own enabled state
     * is never changed, only its color.
     */
    private var enabled = true

    private fun applyColorState(view: ImageView, enabled: Boolean) {
        view.setColorFilter(ContextCompat.getColor(view.context, enabled.getColorForEnable()))
    }

    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): Boolean {
        return enabled
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: Boolean) {
        enabled = value
        applyColorState(imageView, enabled)
    }
}
