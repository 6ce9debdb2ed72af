/*
 * Makes the given view the layout's only child.
 */
package app.ui.ext

import android.view.View
import android.widget.FrameLayout

fun FrameLayout.replaceContent(view: View) {
    removeAllViews()
    addView(view)
}
