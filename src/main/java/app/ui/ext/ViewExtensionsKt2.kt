/*
 * Gives Android views extension helpers for visibility, padding, margins, keyboard detection and
 * resource lookups through the view's context. show, hide and invisible assign visibility only
 * when it differs from the current value. setVisible and setVisibleOr are built on these and on
 * setVisibilityValue. addKeyboardVisibilityChangesListener calls isKeyboardVisible again on every
 * global layout pass.
 */
package app.ui.ext

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

/**
 * The message is emptied first, and then the error display is switched off.
 */
fun TextInputLayout.clearError() {
    setError("")
    isErrorEnabled = false
}

fun View.hide() {
    // The guard skips the write when the view is already GONE.
    if (this.visibility != View.GONE) this.visibility = View.GONE;
}

fun View.hideKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must belong to the window that currently owns the
    // keyboard.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.invisible() {
    if (this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE;
}

fun View.isKeyboardVisible(): Boolean {
    val rect = Rect()

    // rect will be populated with the coordinates of your view that area still visible.
    getWindowVisibleDisplayFrame(rect)

    val screenHeight = rootView.height

    // rect.bottom is the position above soft keypad or device button.
    // if keypad is shown, the rect.bottom is smaller than that before.
    val keypadHeight = screenHeight - rect.bottom

    // The threshold is 15% of the root view height. For a height of 2000, a rect.bottom of 1200
    // gives 800, which is above 300, so the result is true. A rect.bottom of 1900 gives only 100,
    // so a short bottom bar doesn't count as a keyboard.
    return keypadHeight > screenHeight * 0.15
}

fun View.clearMargins() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = 0
        it.marginStart = 0
        it.topMargin = 0
        it.bottomMargin = 0
        layoutParams = it
    }
}

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

fun View.setPadding(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    // A null argument keeps the current value. For example, setPadding(top = 8) changes only the
    // top. start and end are written into the left and right slots.
    setPadding(
        start ?: paddingLeft,
        top ?: paddingTop,
        end ?: paddingRight,
        bottom ?: paddingBottom
    )
}

/**
 * The same start and end padding (a cell block's inset, as history's price block takes); top and
 * bottom keep theirs.
 */
fun View.setPaddingDefaults(horizontalPadding: Int) = setPadding(start = horizontalPadding, end = horizontalPadding)

fun View.setVisibleOr(visible: Boolean, visibility: Int) {
    // Valid values go through setVisibilityValue. Any other value leaves a view that should be
    // hidden in its current state.
    if (visible) show() else setVisibilityValue(visibility)
}

fun View.show() {
    if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE;
}

fun View.addKeyboardVisibilityChangesListener(keyboardCallback: (Boolean) -> Unit) {
    // Fires on every global layout, so the callback can get the same value many times in a row.
    viewTreeObserver.addOnGlobalLayoutListener { keyboardCallback.invoke(isKeyboardVisible()) }
}

fun View.removePadding() {
    setPadding(0, 0, 0, 0)
}

fun View.loadDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(context, drawableRes)
}

fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun View.setBackgroundRes(@DrawableRes backgroundId: Int) {
    setBackgroundResource(backgroundId)
}

fun View.setTransitionNameFromRes(@StringRes transitionNameId: Int) {
    transitionName = context.getString(transitionNameId)
}

fun View.setVisibilityValue(visibility: Int) {
    // Only the three visibility constants are applied, and any other int is ignored without an
    // error.
    if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
        this.visibility = visibility
    }
}
