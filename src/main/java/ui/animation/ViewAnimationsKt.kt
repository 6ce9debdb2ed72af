/*
 * Fades and elevates views with ValueAnimator, keeping a weak map from each view to its last alpha
 * animator and the alpha that animator reached. Each alpha function cancels the stored animator,
 * starts from the stored alpha or a default, and replaces the entry. Because of this, an
 * interrupted fade resumes where it stopped instead of jumping. Update listeners write each
 * frame's alpha to both the view and the map entry.
 */
package ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import ua.com.renritra.uicomponents.util.view.toDp
import java.util.WeakHashMap

fun View.animateShowContentAlpha(): ValueAnimator {
    val viewParams = viewParamsByView[this]
    viewParams?.valueAnimator?.cancel()
    // With no stored entry, a show starts from 0. After a fade-out interrupted at 0.4, it runs
    // from 0.4 to 1 over 220 ms.
    val startAlpha = viewParams?.alpha ?: 0f
    this.alpha = startAlpha

    val animator = ValueAnimator.ofFloat(startAlpha, 1f).apply {
        // This listener also writes into the stored params, so later calls start from the alpha
        // this one reached.
        addUpdateListener { updateContentAlpha(this@animateShowContentAlpha, it) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                // Visibility is set to VISIBLE only when the animation starts; nothing is done on
                // end or cancel.
                this@animateShowContentAlpha.visibility = View.VISIBLE
            }

        })
        duration = 220L

        start()
    }
    // Stores the start alpha; updateContentAlpha then keeps the entry current.
    viewParamsByView[this] = ViewParams(animator, this.alpha)

    return animator
}

fun View.hideWithAlpha(
    isShort: Boolean = false,
    visibility: Int = View.VISIBLE,
    targetAlpha: Float = 0f
): ValueAnimator {
    val viewParams = viewParamsByView[this]
    viewParams?.valueAnimator?.cancel()
    // With no stored entry, a hide starts from fully opaque.
    val startAlpha = viewParams?.alpha ?: 1f

    val animator = ValueAnimator.ofFloat(startAlpha, targetAlpha)
    this.alpha = startAlpha
    animator.addUpdateListener {
        updateHideAlpha(this@hideWithAlpha, it)
    }
    animator.duration = if (isShort) 120L else 220L
    animator.addListener(object : Animator.AnimatorListener {
        // The flag belongs to this animator only. A hide cancelled by a later fade or by
        // cancelAnimation leaves visibility untouched, so a cancelled fade-out never sets GONE.
        private var isCancelled = false

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            if (!isCancelled) this@hideWithAlpha.visibility = visibility
        }

        override fun onAnimationCancel(animator: Animator) {
            isCancelled = true
        }

        override fun onAnimationStart(animator: Animator) {}

    })
    animator.start()
    viewParamsByView[this] = ViewParams(animator, this.alpha)

    return animator
}

fun View.showWithAlpha(
    isShort: Boolean = false,
    targetAlpha: Float = 1f,
    withDelay: Boolean = false
): ValueAnimator {
    val viewParams = viewParamsByView[this]
    viewParams?.valueAnimator?.cancel()
    val startAlpha = viewParams?.alpha ?: 0f

    val animator = ValueAnimator.ofFloat(startAlpha, targetAlpha)
    // The view becomes visible immediately, even when withDelay holds the alpha change back by 250
    // ms.
    this.visibility = View.VISIBLE
    animator.addUpdateListener {
        updateShowAlpha(this@showWithAlpha, it)
    }
    animator.duration = if (isShort) 120L else 220L
    if (withDelay) {
        animator.startDelay = 250L
    }
    animator.start()

    viewParamsByView[this] = ViewParams(animator, this.alpha)

    return animator
}

fun View.showElevation(): ValueAnimator {
    // This animator is not stored in the map, so cancelAnimation and the alpha functions never
    // cancel it. It always starts from 0, whatever the current elevation is.
    val animator = ValueAnimator.ofFloat(0f, 4.toDp(context)).apply {
        addUpdateListener { updateElevation(this@showElevation, it) }
        duration = 220L
        start()
    }

    return animator
}

/**
 * Cancels only the stored alpha animator. The entry and its last alpha remain, so the next fade
 * continues from that alpha.
 */
fun View.cancelAnimation() {
    val viewParams = viewParamsByView[this]
    viewParams?.valueAnimator?.cancel()
}

private fun updateContentAlpha(view: View, valueAnimator: ValueAnimator) {
    val alpha = valueAnimator.animatedValue as Float
    view.alpha = alpha
    viewParamsByView[view]?.alpha = alpha
}

private fun updateShowAlpha(view: View, valueAnimator: ValueAnimator) {
    val alpha = valueAnimator.animatedValue as Float
    view.alpha = alpha
    viewParamsByView[view]?.alpha = alpha
}

private fun updateHideAlpha(view: View, valueAnimator: ValueAnimator) {
    val alpha = valueAnimator.animatedValue as Float
    view.alpha = alpha
    viewParamsByView[view]?.alpha = alpha
}

private fun updateElevation(view: View, valueAnimator: ValueAnimator) {
    val elevation = valueAnimator.animatedValue as Float
    view.elevation = elevation
}

/**
 * Weak keys let a view be collected once nothing else references it, and its entry goes with it.
 */
private val viewParamsByView = WeakHashMap<View, ViewParams>()

/**
 * Fades the view in (show) or out; a view faded out with removeOnEnd is GONE at the end, else it
 * stays in the layout at alpha 0.
 */
fun View.animateAlpha(show: Boolean = true, removeOnEnd: Boolean = false): ValueAnimator =
    if (show) showWithAlpha() else hideWithAlpha(visibility = if (removeOnEnd) View.GONE else View.VISIBLE)
