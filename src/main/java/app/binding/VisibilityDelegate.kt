/*
 * Maps an Int property on BaseLayoutView to one view's visibility, reading the view's own value
 * and writing through the setVisibilityValue extension.
 */
package app.binding

import android.view.View
import app.ui.ext.setVisibilityValue
import callback.api.BaseLayoutView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VisibilityDelegate(private val view: View) : ReadWriteProperty<BaseLayoutView, Int> {
	override fun getValue(thisRef: BaseLayoutView, property: KProperty<*>): Int = view.visibility
	override fun setValue(thisRef: BaseLayoutView, property: KProperty<*>, value: Int) {
		view.setVisibilityValue(value)
	}

	companion object {
		/**
		 * Compile-time alias for View.GONE.
		 */
		const val GONE_VISIBILITY = View.GONE
	}
}
