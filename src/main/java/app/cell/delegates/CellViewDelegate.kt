/*
 * Property delegate for a DividerCellView that stores the last assigned view and mirrors it into a
 * FrameLayout: a non-null view goes to replaceContent, and null empties the container.
 */
package app.cell.delegates

import android.view.View
import android.widget.FrameLayout
import app.ui.ext.replaceContent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ua.com.renritra.base.uicomponents.views.modulecell.cells.DividerCellView

class CellViewDelegate(private val cellView: FrameLayout) : ReadWriteProperty<DividerCellView, View?> {

	private var view: View? = null

	override fun setValue(thisRef: DividerCellView, property: KProperty<*>, value: View?) {
		view = value
		value?.run { cellView.replaceContent(this) } ?: cellView.removeAllViews()
	}

	/**
	 * Returns the stored reference, not what the container currently holds.
	 */
	override fun getValue(thisRef: DividerCellView, property: KProperty<*>): View?
			= view
}
