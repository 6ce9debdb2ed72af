/*
 * Keeps a group of views under one visibility value: each write goes to every view, and reads
 * report the first view's state.
 */
package app.binding

import android.view.View
import app.ui.ext.setVisibilityValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ua.com.renritra.base.uicomponents.views.modulecell.cells.DividerCellView

class ViewsVisibilityDelegate(private val views: Array<View>, visibility: Int = View.VISIBLE) : ReadWriteProperty<DividerCellView, Int> {

	/**
	 * Applies the constructor value at once, so the group starts in step; by default every view
	 * becomes VISIBLE.
	 */
	init {
		setAllVisibility(views, visibility)
	}

	// The first view stands for the whole group
	override fun getValue(thisRef: DividerCellView, property: KProperty<*>): Int = views[0].visibility
	override fun setValue(thisRef: DividerCellView, property: KProperty<*>, value: Int) {
		setAllVisibility(views, value)
	}

	private fun setAllVisibility(views: Array<View>, visibility: Int) {
		views.forEach { it.setVisibilityValue(visibility) }
	}
}
