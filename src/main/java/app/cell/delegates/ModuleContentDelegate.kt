/*
 * Delegate for a BaseLayoutView property holding a TaggableButtonView: it keeps the last value and
 * places it in the FrameLayout through replaceContent, or clears the container with removeAllViews
 * on null.
 */
package app.cell.delegates

import android.widget.FrameLayout
import app.ui.ext.replaceContent
import app.ui.view.TaggableButtonView
import callback.api.BaseLayoutView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ModuleContentDelegate(private val cellView: FrameLayout) : ReadWriteProperty<BaseLayoutView, TaggableButtonView?> {

	private var content: TaggableButtonView? = null

	override fun setValue(thisRef: BaseLayoutView, property: KProperty<*>, value: TaggableButtonView?) {
		content = value
		value?.run { cellView.replaceContent(this) } ?: cellView.removeAllViews()
	}

	override fun getValue(thisRef: BaseLayoutView, property: KProperty<*>): TaggableButtonView?
			= content
}
