/*
 * Shows at most one divider of a cell, chosen by the current divider type, whose Int is widened to
 * Long to match the map keys; reads report that divider's visibility.
 */
package ua.com.renritra.uicomponents.views.delegate.cell

import android.view.View
import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DividerVisibilityForMultiDividersDelegate(
        private val dividersMap: Map<Long, View>,
        private val getCurrentDividerType: () -> Int
) : ReadWriteProperty<AbsModuleCellView, Int> {

    /**
     * Maps only to VISIBLE or GONE, so INVISIBLE is never applied to a divider.
     */
    private fun setDividerVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    override fun getValue(thisRef: AbsModuleCellView,
                          property: KProperty<*>): Int {
        // A type with no map entry throws IllegalArgumentException instead of returning a default.
        return dividersMap[getCurrentDividerType().toLong()]?.visibility ?:
                throw IllegalArgumentException("You must provide divider View for ${getCurrentDividerType()} ")
    }

    override fun setValue(thisRef: AbsModuleCellView, property: KProperty<*>, value: Int) {
        val currentDividerType = getCurrentDividerType()
        // With map {1: a, 2: b}, current type 2 and VISIBLE, a becomes GONE and b VISIBLE; with
        // any other value both become GONE.
        dividersMap.forEach { (key, view) ->
            setDividerVisible(view, key == currentDividerType.toLong() && value == View.VISIBLE)
        }
    }
}
