/*
 * Visibility shortcuts for views; the no-argument ones write only when the state would change.
 */
package app.utils

import android.view.View

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.visible(visible: Boolean) {
    // Writes unconditionally, and false hides with GONE, not INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}
