/*
 * Property delegate for an enabled flag that tints the image view. Each assignment stores the
 * flag, maps it to a color resource through getColorForEnable and applies that color as a color
 * filter. Reads return the stored flag.
 */
package app.binding

import android.widget.ImageView

import ua.com.renritra.uicomponents.util.view.getColorForEnable
import app.ui.ext.getColorCompat
import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TintEnabledPropertyBinding(
    private val imageView: ImageView
) : ReadWriteProperty<TaggableButtonView, Boolean> {

    /**
     * This starts true, but no tint is applied until the first assignment.
     */
    private var enabled = true

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Boolean {
        return enabled
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Boolean) {
        this.enabled = value
        imageView.applyTint(value)
    }

    private fun ImageView.applyTint(enabled: Boolean) {
        setColorFilter(context.getColorCompat(enabled.getColorForEnable()))
    }
}
