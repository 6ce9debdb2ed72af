/*
 * Animates a view's alpha and elevation with ValueAnimator, starting each animator and returning
 * it so callers can add listeners or cancel it. The alpha functions share one map from each view
 * to its last alpha animator and a tracked alpha. Each alpha call cancels the previous animator
 * and starts from the tracked value, so a fade reversed midway continues from the alpha it had
 * reached. Elevation animations are not recorded in the map.
 */
package ua.com.renritra.uicomponents.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import java.util.WeakHashMap
import ua.com.renritra.uicomponents.AnimationConfig.DEFAULT_POST_ANIM_DELAY
import ua.com.renritra.uicomponents.AnimationConfig.MORPH_CARD_HIDE_CONTENT_ALPHA_DURATION
import ua.com.renritra.uicomponents.AnimationConfig.MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION
import ua.com.renritra.uicomponents.AnimationConfig.QUICK_MORPH_CARD_CHANGE_CONTENT_DURATION
import ua.com.renritra.uicomponents.util.view.toDp

// Last started alpha animation and its current alpha for each view
private val viewAnimations = WeakHashMap<View, AnimationState>()

fun View.animateShowContentAlpha(): ValueAnimator {
    val currentAnim = viewAnimations[this]
    // Android's cancel also fires onAnimationEnd, so a running hideWithAlpha applies its end
    // visibility here before this fade begins.
    currentAnim?.animator?.cancel()

    val currentAlpha = currentAnim?.alpha ?: 0F
    val newAnimator = ValueAnimator.ofFloat(currentAlpha, 1F)
    // Set before start so the view does not show its old alpha until the first frame.
    alpha = currentAlpha

    newAnimator.addUpdateListener { animator -> alpha = animator.animatedValue as Float }
    newAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {
            this@animateShowContentAlpha.visibility = View.VISIBLE
        }
    })

    newAnimator.duration = MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION
    newAnimator.start()

    viewAnimations[this] = AnimationState(newAnimator, alpha)

    return newAnimator
}

fun View.cancelAnimation() {
    // Only animators recorded in the map are cancelled; with no entry this does nothing and
    // returns Unit.
    return viewAnimations[this]?.animator?.cancel() ?: Unit
}

@SuppressLint("Recycle")
fun View.changeElevation(finishElevation: Float): ValueAnimator {
    // Starts from the view's present elevation and cancels nothing, so overlapping calls run side
    // by side.
    val newAnimator = ValueAnimator.ofFloat(elevation, finishElevation)
    newAnimator.addUpdateListener { animator -> elevation = animator.animatedValue as Float }
    newAnimator.duration = QUICK_MORPH_CARD_CHANGE_CONTENT_DURATION
    newAnimator.start()

    return newAnimator
}

@SuppressLint("Recycle")
fun View.hideWithAlpha(runQuickly: Boolean = false, visibility: Int = View.VISIBLE, endAlpha: Float = 0F): ValueAnimator {
    val currentAnim = viewAnimations[this]
    currentAnim?.animator?.cancel()

    // Without a tracked state the fade assumes full opacity. A hide interrupted at 0.4 and then
    // repeated restarts at 0.4, but a first hide jumps to 1 whatever the view's alpha was.
    val startAlpha = currentAnim?.alpha ?: 1F
    val newAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha)
    alpha = startAlpha

    newAnimator.addUpdateListener { animator ->
        val newValue = animator.animatedValue as Float
        alpha = newValue
        // Keeps the tracked alpha in step so a later show or hide resumes from this frame's value.
        viewAnimations[this]?.alpha = newValue
    }
    newAnimator.duration = if (runQuickly) MORPH_CARD_HIDE_CONTENT_ALPHA_DURATION else MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION

    newAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            // The parameter shadows View.visibility, hence the qualified receiver. This also runs
            // on cancel, and the default VISIBLE leaves the view visible at endAlpha.
            this@hideWithAlpha.visibility = visibility
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })

    newAnimator.start()

    viewAnimations[this] = AnimationState(newAnimator, alpha)

    return newAnimator
}

@SuppressLint("Recycle")
fun View.showElevation(): ValueAnimator {
    // Always rises from 0, whatever the current elevation.
    val newAnimator = ValueAnimator.ofFloat(0F, 4.toDp(context))
    newAnimator.addUpdateListener { animator -> elevation = animator.animatedValue as Float }
    newAnimator.duration = MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION
    newAnimator.start()

    return newAnimator
}

@SuppressLint("Recycle")
fun View.showWithAlpha(runQuickly: Boolean = false, finishAlpha: Float = 1F, startWithDelay: Boolean = false): ValueAnimator {
    val currentAnim = viewAnimations[this]
    currentAnim?.animator?.cancel()

    val animationDuration = if (runQuickly) MORPH_CARD_HIDE_CONTENT_ALPHA_DURATION else MORPH_CARD_SHOW_CONTENT_ALPHA_DURATION
    val newAnimator = ValueAnimator.ofFloat(currentAnim?.alpha ?: 0F, finishAlpha)
    // Set after cancelling, so a cancelled hide's end listener cannot leave the view hidden.
    visibility = View.VISIBLE

    newAnimator.addUpdateListener { animator ->
        val newValue = animator.animatedValue as Float
        alpha = newValue
        viewAnimations[this]?.alpha = newValue
    }
    newAnimator.duration = animationDuration

    if (startWithDelay) {
        // Delays the fade by 250 ms after start.
        newAnimator.startDelay = DEFAULT_POST_ANIM_DELAY
    }

    newAnimator.start()

    viewAnimations[this] = AnimationState(newAnimator, alpha)

    return newAnimator
}
