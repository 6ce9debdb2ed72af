/*
 * Measures the view with unspecified specs and returns its unconstrained height.
 */
package app.viewutil

import android.view.View

fun View.getViewHeight(): Int {
    measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    return measuredHeight
}
