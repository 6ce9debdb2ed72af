/*
 * Exposes one wrapped view's visibility as an Int property of a BaseCompoundView; reads return the
 * view's current visibility and writes go through setVisibilityOrThrow.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View
import ua.com.renritra.uicomponents.util.view.setVisibilityOrThrow
import ua.com.renritra.uicomponents.views.BaseCompoundView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewVisibilityDelegate(private val view: View)
    : ReadWriteProperty<BaseCompoundView, Int> {

    /**
     * The owner and property are ignored, so several properties built on one view share its state.
     */
    override fun getValue(thisRef: BaseCompoundView, property: KProperty<*>): Int {
        return view.visibility
    }

    override fun setValue(thisRef: BaseCompoundView, property: KProperty<*>, value: Int) {
        view.setVisibilityOrThrow(value)
    }
}
