package app.binding

import android.view.View
import app.ui.view.TaggableButtonView
import delegates.PropertyDelegate
import reflection.PropertyRef

/**
 * Reads and writes go straight to the view's minimumWidth, so the property never holds a copy that
 * could drift from the view.
 */
class MinimumWidthDelegate(private val view: View) : PropertyDelegate<TaggableButtonView, Int> {
	override fun getValue(thisRef: TaggableButtonView, property: PropertyRef<*>): Int = view.minimumWidth
	override fun setValue(thisRef: TaggableButtonView, property: PropertyRef<*>, value: Int) {
		view.minimumWidth = value
	}
}
