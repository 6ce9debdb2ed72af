/*
 * Holds view-animation helpers: animated ConstraintSet changes, a circular reveal, alpha fades
 * over lists of views, a horizontal shake, and a conditional fade.
 */
package ua.com.renritra.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.TransitionManager
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.view.toDp
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/**
 * Order matters here. Cloning captures the current layout, beginDelayedTransition must run before
 * the changes so it records the start state, action edits the set, and applyTo triggers the
 * animated change.
 */
fun ConstraintSet.applyAnim(constraintLayout: ConstraintLayout, action: ((ConstraintSet) -> Unit)) {
    clone(constraintLayout)
    TransitionManager.beginDelayedTransition(constraintLayout)
    action.invoke(this)
    applyTo(constraintLayout)
}

/**
 * Returns a 165 ms reveal animator without starting it, so the caller must call start.
 */
fun View.createRevealAnimator(x: Int, y: Int, startRadius: Float, endRadius: Float): Animator =
    ViewAnimationUtils.createCircularReveal(this, x, y, startRadius, endRadius)
        .apply { duration = 165 }

/**
 * For an empty list the callback runs at once. Otherwise every view fades, and only the end of the
 * last view's animation triggers the callback.
 */
fun List<View>.hideListWithAlpha(runQuickly: Boolean = true, endElementCallback: () -> Unit) {
    if (isEmpty()) {
        endElementCallback.invoke()
        return
    }
    // The last view is found by equality with last(), and only its animator gets the listener.
    for (view in this) if (view == last()) {
        view.hideWithAlpha(runQuickly).addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
                endElementCallback.invoke()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
    } else view.hideWithAlpha(runQuickly)
}

fun List<View>.showAllViewsWithAlpha(runQuickly: Boolean = false) {
    for (view in this) {
        view.showWithAlpha()
    }
}

/**
 * Returns show error shake animation
 * */
fun TripleModuleCellView.showErrorWithAnim(): ValueAnimator {
    // The view swings from -offset to +offset over 400 ms with a bounce interpolator. The animator
    // starts right away and is returned so the caller can cancel it.
    val offset = 4.toDp(context)
    return ValueAnimator.ofFloat(-offset, offset).apply {
        addUpdateListener { animation -> translationX = animation.animatedValue as Float }
        duration = 400
        interpolator = BounceInterpolator()
        start()
    }
}

/**
 * Showing always fades in. Hiding fades out only when the view is VISIBLE and fully opaque, so a
 * view that is already hidden or partly faded is left alone.
 */
fun View.visibilityByConditionAlphaAnim(showView: Boolean, hideType: Int = View.INVISIBLE) {
    if (showView) {
        showWithAlpha()
    } else {
        if (visibility != View.VISIBLE || alpha != 1f) {
            return
        }
        hideWithAlpha(true, hideType)
    }
}
