/*
 * Property delegate that maps a Boolean property straight onto the button's enabled state. It
 * keeps no copy of its own, so reads reflect the button even when something else changed it.
 */
package app.binding

import android.widget.Button

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks.ButtonCellView

class EnabledPropertyBinding(
    private val button: Button
) : ReadWriteProperty<ButtonCellView, Boolean> {

    override fun getValue(thisRef: ButtonCellView, property: KProperty<*>): Boolean {
        return button.isEnabled
    }

    override fun setValue(thisRef: ButtonCellView, property: KProperty<*>, value: Boolean) {
        button.isEnabled = value
    }
}
