/*
 * Shows the soft keyboard on the given field as a side effect and returns each value unchanged.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import android.widget.EditText
import io.reactivex.functions.Function
import ua.com.renritra.uicomponents.util.view.showKeyboard

class ShowKeyboardMapper(private val text: EditText) : Function<Boolean, Boolean> {
    override fun apply(it: Boolean) = it.also { text.showKeyboard() }
}
