package app.ui.ext

import android.view.View

/** The same padding on every side of the view. */
fun View.setPaddingDefaults(padding: Int) {
    setPadding(padding, padding, padding, padding)
}
