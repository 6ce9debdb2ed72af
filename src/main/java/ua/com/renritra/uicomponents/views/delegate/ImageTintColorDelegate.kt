/*
 * Stores a color int and applies it to an ImageView as a color filter on each set. Reads return
 * the stored value, not anything read back from the view.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.ImageView
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ImageTintColorDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<BaseModuleCellBlock, Int> {

    /**
     * Reads 0 until first set, and construction applies no filter.
     */
    private var tintColor: Int = 0
    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>) = tintColor

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: Int) {
        tintColor = value
        imageView.setColorFilter(tintColor)
    }
}
