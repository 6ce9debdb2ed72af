/*
 * Holds an optional child view for a BaseCompoundView property and mirrors it into a FrameLayout
 * container, so the container shows the assigned view or nothing.
 */
package ua.com.renritra.uicomponents.views.delegate.cell

import android.widget.FrameLayout
import ua.com.renritra.uicomponents.util.view.replaceView
import ua.com.renritra.uicomponents.views.BaseCompoundView
import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CellViewBlockDelegate(cellView: (FrameLayout))
    : ReadWriteProperty<BaseCompoundView, View?> {

    private val cellContainer = cellView
    private var block: View? = null

    override fun getValue(thisRef: BaseCompoundView, property: KProperty<*>): View? {
        return block
    }

    override fun setValue(thisRef: BaseCompoundView, property: KProperty<*>, value: View?) {
        // Stored before the container changes, so the getter returns the last assigned value,
        // including null.
        block = value
        // A non-null view goes through replaceView; null clears every child from the container.
        value?.let {
            cellContainer.replaceView(it)
        } ?: cellContainer.removeAllViews()
    }
}
