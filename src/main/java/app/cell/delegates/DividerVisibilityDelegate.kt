/*
 * Property delegate that maps divider type keys to views; each read or write targets the divider
 * for whatever type getCurrentDividerType returns at that moment.
 */
package app.cell.delegates

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ua.com.renritra.base.uicomponents.views.modulecell.cells.DividerCellView

class DividerVisibilityDelegate(private val dividersMap: Map<Long, View>, private val getCurrentDividerType: () -> Int) : ReadWriteProperty<DividerCellView, Int> {

	private fun applyVisibility(view: View, isVisible: Boolean) {
		if (isVisible) {
			view.visibility = View.VISIBLE
		} else {
			view.visibility = View.GONE
		}
	}

	/**
	 * Throws when no view is mapped for the current type.
	 */
	override fun getValue(thisRef: DividerCellView, property: KProperty<*>): Int
			= dividersMap[getCurrentDividerType().toLong()]?.visibility ?: throw IllegalArgumentException("You must provide divider View for ${getCurrentDividerType()} ")

	override fun setValue(thisRef: DividerCellView, property: KProperty<*>, value: Int) {
		val currentDividerType = getCurrentDividerType()
		dividersMap.forEach {
			with(it) {
				// Only the current type's divider can show; INVISIBLE counts as hidden, so every
				// divider becomes GONE.
				applyVisibility(it.value, it.key == currentDividerType.toLong() && value == View.VISIBLE)
			}
		}
	}
}
