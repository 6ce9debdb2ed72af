/*
 * Maps an Int property directly onto a view's minimum width in pixels and stores no copy, so reads
 * return the view's current minimumWidth.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ViewMinWidthDelegate(
    private val view: View
) : ReadWriteProperty<BaseModuleCellBlock, Int> {

    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): Int {
        return view.minimumWidth
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: Int) {
        view.minimumWidth = value
    }
}
