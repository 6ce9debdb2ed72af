package app.cell.delegates

import android.widget.FrameLayout
import app.ui.ext.replaceContent
import app.ui.view.TaggableButtonView
import callback.api.BaseLayoutView
import properties.PropertyDelegate
import reflection.PropertyRef

class ModuleContentDelegate(private val cellView: FrameLayout) : PropertyDelegate<BaseLayoutView, TaggableButtonView?> {

	private var content: TaggableButtonView? = null

	/**
	 * The value is stored before the view is updated, so the getter matches even when null clears
	 * the cell.
	 */
	override fun setValue(thisRef: BaseLayoutView, property: PropertyRef<*>, value: TaggableButtonView?) {
		content = value
		// A null value empties the container rather than leaving the old content in place.
		value?.run { cellView.replaceContent(this) } ?: cellView.removeAllViews()
	}

	override fun getValue(thisRef: BaseLayoutView, property: PropertyRef<*>): TaggableButtonView?
			= content
}
