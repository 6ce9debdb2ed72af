/*
 * Replaces every child of a FrameLayout with one given view.
 */
package ua.com.renritra.uicomponents.util.view

import android.view.View
import android.widget.FrameLayout

fun FrameLayout.replaceView(view: View) {
    removeAllViews()
    addView(view)
}
