/*
 * Holds a view's latest alpha animator and the alpha it last reached.
 */
package ui.animation

import android.animation.ValueAnimator

internal data class ViewParams(
    val valueAnimator: ValueAnimator,
    var alpha: Float
)
