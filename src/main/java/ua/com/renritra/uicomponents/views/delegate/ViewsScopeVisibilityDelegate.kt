/*
 * Keeps a group of views in one shared visibility, exposed as an Int property of an
 * AbsModuleCellView; writes apply the value to every view in the array.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View
import ua.com.renritra.uicomponents.util.view.setVisibilityOrThrow
import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewsScopeVisibilityDelegate(
        private val views: Array<View>,
        defaultVisibility: Int = View.VISIBLE
) : ReadWriteProperty<AbsModuleCellView, Int> {

    /**
     * Runs at construction, so the views take defaultVisibility, VISIBLE unless given, before any
     * property access.
     */
    init {
        setViewsVisibility(views, defaultVisibility)
    }

    private fun setViewsVisibility(views: Array<View>, visibility: Int) {
        views.map { it.setVisibilityOrThrow(visibility) }
    }

    override fun getValue(thisRef: AbsModuleCellView, property: KProperty<*>): Int {
        // Reads only the first view and relies on setValue having kept all views equal; an empty
        // array makes this read throw.
        return views[0].visibility
    }

    override fun setValue(thisRef: AbsModuleCellView, property: KProperty<*>, value: Int) {
        setViewsVisibility(views, value)
    }
}
