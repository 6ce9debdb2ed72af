/*
 * Property delegate for an enabled flag that recolors the text view's text. Each assignment stores
 * the flag, maps it to a color resource through getColorForEnable and resolves that color with
 * getColorCompat. Reads return the stored flag.
 */
package app.binding

import android.widget.TextView

import ua.com.renritra.uicomponents.util.view.getColorForEnable
import app.ui.ext.getColorCompat
import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextColorPropertyBinding(
    private val textView: TextView
) : ReadWriteProperty<TaggableButtonView, Boolean> {

    /**
     * This starts true, but the text is not recolored until the first assignment.
     */
    private var enabled = true

    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): Boolean {
        return enabled
    }

    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: Boolean) {
        this.enabled = value
        textView.applyTextColor(value)
    }

    private fun TextView.applyTextColor(enabled: Boolean) {
        setTextColor(context.getColorCompat(enabled.getColorForEnable()))
    }
}
