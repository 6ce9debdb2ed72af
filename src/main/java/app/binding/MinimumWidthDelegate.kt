/*
 * Backs an Int property on TaggableButtonView with a View's minimumWidth, so reads and writes go
 * straight to that view and nothing is stored here.
 */
package app.binding

import android.view.View
import app.ui.view.TaggableButtonView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MinimumWidthDelegate(private val view: View) : ReadWriteProperty<TaggableButtonView, Int> {
	override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Int = view.minimumWidth
	override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Int) {
		view.minimumWidth = value
	}
}
