/*
 * Maps each UiButtonState to a button's background, enabled flag and text color; applyState is the
 * entry point and uses the other helpers.
 */
@file:JvmName("ButtonUtilKt")

package ua.com.renritra.util

import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ua.com.renritra.R
import ua.com.renritra.models.UiButtonState

/**
 * Standard and non-active share the light background and graphite text; only NON_ACTIVE disables
 * the button, and only ACTIVE_ACCENT gets the accent background with white text.
 */
fun Button.applyState(buttonState: UiButtonState) {
    val backgroundResId = when (buttonState) {
        UiButtonState.ACTIVE_STANDARD -> R.drawable.selector_ripple_button_chips_normal_light
        UiButtonState.ACTIVE_ACCENT -> R.drawable.selector_ripple_button_chips_normal_important
        UiButtonState.NON_ACTIVE -> R.drawable.selector_ripple_button_chips_normal_light
    }
    setBackgroundResource(backgroundResId)

    isEnabled = buttonState.isEnabled()
    setTextColorByColorId(buttonState.getButtonTextColor())
}

@ColorRes
fun UiButtonState.getButtonTextColor(): Int {
    return when (this) {
        UiButtonState.ACTIVE_STANDARD -> R.color.graphite
        UiButtonState.ACTIVE_ACCENT -> R.color.white
        UiButtonState.NON_ACTIVE -> R.color.graphite
    }
}

fun UiButtonState.isEnabled(): Boolean {
    return this != UiButtonState.NON_ACTIVE
}

/**
 * Resolves the color resource against the button's own context before applying it as the text
 * color.
 */
fun Button.setTextColorByColorId(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
