/*
 * Property delegate that registers one click handler on the view when it is built. Clicks go to a
 * listener held in the delegate, so assigning the property swaps the listener without registering
 * again on the view.
 */
package app.binding

import android.view.View

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ClickListenerPropertyBinding(
    private val view: View
) : ReadWriteProperty<TaggableButtonView, View.OnClickListener> {

    private var clickListener: View.OnClickListener? = null

    /**
     * Clicks are dropped while the view is disabled or before any listener has been assigned.
     */
    init {
        view.setOnClickListener {
            if (view.isEnabled) {
                clickListener?.onClick(view)
            }
        }
    }

    /**
     * Before the first assignment, reads return a listener that does nothing, never null.
     */
    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): View.OnClickListener {
        return clickListener ?: View.OnClickListener { }
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: View.OnClickListener) {
        clickListener = value
    }
}
