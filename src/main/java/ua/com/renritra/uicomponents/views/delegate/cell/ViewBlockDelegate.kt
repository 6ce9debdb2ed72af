/*
 * Holds an optional child view for an AbsModuleCellView property and mirrors it into a FrameLayout
 * container, so the container shows the assigned view or nothing.
 */
package ua.com.renritra.uicomponents.views.delegate.cell

import android.view.View
import android.widget.FrameLayout
import ua.com.renritra.uicomponents.util.view.replaceView
import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewBlockDelegate(cellView: (FrameLayout))
    : ReadWriteProperty<AbsModuleCellView, View?> {

    private val cellContainer = cellView
    private var view: View? = null

    override fun getValue(thisRef: AbsModuleCellView, property: KProperty<*>): View? {
        return view
    }

    override fun setValue(thisRef: AbsModuleCellView, property: KProperty<*>, value: View?) {
        // Stored before the container changes, so the getter returns the last assigned value,
        // including null.
        view = value
        // A non-null view goes through replaceView; null clears every child from the container.
        value?.let {
            cellContainer.replaceView(it)
        } ?: cellContainer.removeAllViews()
    }
}
