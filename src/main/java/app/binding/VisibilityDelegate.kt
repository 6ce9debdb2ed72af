package app.binding

import android.view.View
import app.ui.ext.setVisibilityValue
import callback.api.BaseLayoutView
import delegates.PropertyDelegate
import reflection.PropertyRef

/**
 * Backs an Int visibility property with the view itself; writes go through setVisibilityValue
 * rather than assigning visibility directly.
 */
class VisibilityDelegate(private val view: View) : PropertyDelegate<BaseLayoutView, Int> {
	override fun getValue(thisRef: BaseLayoutView, property: PropertyRef<*>): Int = view.visibility
	override fun setValue(thisRef: BaseLayoutView, property: PropertyRef<*>, value: Int) {
		view.setVisibilityValue(value)
	}
}
