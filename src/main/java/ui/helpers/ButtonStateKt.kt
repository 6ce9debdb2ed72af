package ui.helpers

import android.widget.Button
import androidx.annotation.ColorRes
import app.di2.ColorResources
import app.di2.DrawableIds
import app.ui.ext.getColorCompat
import app.ui.widget.ButtonState
import app.ui.widget.ButtonState.ACTIVE_ACCENT
import app.ui.widget.ButtonState.ACTIVE_STANDARD
import app.ui.widget.ButtonState.NON_ACTIVE

/**
 * Extension function for the [Button] class to apply the given [ButtonState].
 *
 * This function updates the button's background drawable, enabled state,
 * and text color based on the provided [ButtonState].
 *
 * @param buttonState The [ButtonState] to be applied.
 */
fun Button.applyState(buttonState: ButtonState) {
    // The when must cover every ButtonState so the compiler flags a new state that lacks a
    // background.
    val backgroundRes = when (buttonState) {
        ACTIVE_ACCENT -> DrawableIds.buttonBackgroundAccent
        ACTIVE_STANDARD -> DrawableIds.buttonBackgroundStandard
        // A disabled button keeps the standard background; it differs from ACTIVE_STANDARD only by
        // being disabled.
        NON_ACTIVE -> DrawableIds.buttonBackgroundStandard
    }
    setBackgroundResource(backgroundRes)

    // Disabling is driven by the same state as the look, so background, enabled flag and text
    // color stay in step.
    isEnabled = buttonState.isEnabled()

    @ColorRes val textColorRes = buttonState.textColorRes()
    setTextColorRes(textColorRes)
}

/**
 * Returns the appropriate text color resource based on the [ButtonState].
 *
 * @return The color resource ID.
 */
@ColorRes
fun ButtonState.textColorRes(): Int = when (this) {
    // Only the accent state gets its own text color; NON_ACTIVE and ACTIVE_STANDARD share the
    // standard one.
    ACTIVE_ACCENT -> ColorResources.buttonTextAccent
    else -> ColorResources.buttonTextStandard
}

/**
 * Checks if the button should be enabled based on the [ButtonState].
 *
 * @return `true` if the button should be enabled, `false` otherwise.
 */
fun ButtonState.isEnabled(): Boolean = this != NON_ACTIVE

/**
 * Extension function for the [Button] class to set its text color based on a color resource ID.
 *
 * @param resId The color resource ID to be used for the text.
 */
fun Button.setTextColorRes(@ColorRes resId: Int) {
    // The resource id is resolved to a color int here because setTextColor takes a color value,
    // not an id.
    setTextColor(context.getColorCompat(resId))
}
