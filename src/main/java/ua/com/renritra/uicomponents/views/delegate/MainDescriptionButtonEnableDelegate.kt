/*
 * Keeps one enabled flag for a MainButtonWithDescriptionCellView and mirrors it onto three views:
 * the button's FrameLayout and its two TextViews. Their enabled states, and any styling that
 * depends on them, change together. Reads return the stored flag and do not query any of the
 * views.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.FrameLayout
import android.widget.TextView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MainDescriptionButtonEnableDelegate(
    private val flCellBlockMainButton: FrameLayout,
    private val tvCellBlockMainButtonText: TextView,
    private val tvCellBlockMainButtonDescription: TextView
) : ReadWriteProperty<MainButtonWithDescriptionCellView, Boolean> {

    /**
     * Starts true without touching the views, so until the first set they keep the enabled state
     * they were created with.
     */
    private var enabled: Boolean = true

    private fun updateEnabled(enabled: Boolean) {
        flCellBlockMainButton.isEnabled = enabled
        tvCellBlockMainButtonText.isEnabled = enabled
        tvCellBlockMainButtonDescription.isEnabled = enabled
    }

    override fun getValue(thisRef: MainButtonWithDescriptionCellView, property: KProperty<*>): Boolean {
        return enabled
    }

    override fun setValue(thisRef: MainButtonWithDescriptionCellView, property: KProperty<*>, value: Boolean) {
        enabled = value
        updateEnabled(enabled)
    }
}
