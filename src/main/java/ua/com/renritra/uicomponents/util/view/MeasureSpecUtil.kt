/*
 * Builds MeasureSpec values: an exact size, or an unbounded spec.
 */
package ua.com.renritra.uicomponents.util.view

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec

fun prepareViewMeasureSpecForSpecifiedSize(size: Int) =
        makeMeasureSpec(size, EXACTLY)

/**
 * Keeps the size but drops the mode, e.g. AT_MOST 500 becomes UNSPECIFIED 500.
 */
fun Int.prepareWrapParentViewMeasureSpec() =
        makeMeasureSpec(View.MeasureSpec.getSize(this), UNSPECIFIED)
