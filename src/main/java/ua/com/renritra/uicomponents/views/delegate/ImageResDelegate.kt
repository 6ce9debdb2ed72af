/*
 * Sets an ImageView's drawable from a resource id and keeps the last id, so reads return the
 * stored id rather than asking the view.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.ImageView
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ImageResDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<BaseModuleCellBlock, Int> {

    /**
     * Stays 0 until the first set, so a read before any assignment returns 0.
     */
    private var resId: Int = 0

    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): Int {
        return resId
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: Int) {
        resId = value
        imageView.setImageResource(value)
    }
}
