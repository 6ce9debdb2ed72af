/*
 * Ties a Boolean property on a ButtonCellView directly to a Button's enabled flag; nothing is
 * stored here, so a read always reports the button's current state.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.Button
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ButtonEnableDelegate(private val button: Button) : ReadWriteProperty<ButtonCellView, Boolean> {
    override fun getValue(thisRef: ButtonCellView, property: KProperty<*>): Boolean {
        return button.isEnabled
    }

    override fun setValue(thisRef: ButtonCellView, property: KProperty<*>, value: Boolean) {
        button.isEnabled = value
    }
}
