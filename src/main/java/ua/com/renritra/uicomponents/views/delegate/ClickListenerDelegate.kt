/*
 * Keeps a swappable click listener for a BaseModuleCellBlock property. One listener is fixed on
 * the view at construction and forwards to the stored one, so reassigning the property never
 * touches the view again.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ClickListenerDelegate(
    private val view: View
) : ReadWriteProperty<BaseModuleCellBlock, View.OnClickListener> {
    /**
     * Null until the property is first set, so clicks before then are dropped.
     */
    private var clickListener: View.OnClickListener? = null

    init {
        // Clicks are forwarded only while the view is enabled
        view.setOnClickListener {
            if (view.isEnabled) {
                clickListener?.onClick(view)
            }
        }
    }

    override fun getValue(thisRef: BaseModuleCellBlock, property: KProperty<*>): View.OnClickListener {
        // Reads never return null, because NoOpClickListener stands in for an unset listener.
        return clickListener ?: NoOpClickListener
    }

    override fun setValue(thisRef: BaseModuleCellBlock, property: KProperty<*>, value: View.OnClickListener) {
        clickListener = value
    }
}
