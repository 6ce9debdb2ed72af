/*
 * Animates bottom notification cards in a stack. It can send a card back (fade, narrow and rise by
 * one step), slide a card in to its resting offset, or slide one out and detach it. Each animator
 * is started before it is returned, so callers get a running animation they can cancel or listen
 * to. Targets come from the step extensions, so each call moves the card one step from where it is
 * now.
 */
@file:JvmName("AnimNotificationHelperKt")

package ua.com.renritra.view.bottomnotifications

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ua.com.renritra.uicomponents.util.EmptyAnimatorListener

/**
 * Hiding fades to 0; otherwise the target is one dimming step from getAlphaOneStep.
 */
private fun animateAlpha(view: View, hide: Boolean): ValueAnimator {
    val toAlpha = if (hide) 0f else view.getAlphaOneStep()
    return (ValueAnimator.ofFloat(view.alpha, toAlpha) as ValueAnimator).apply {
        addUpdateListener { view.alpha = it.animatedValue as Float }
        duration = 200
        start()
    }
}

private fun animateWidthCollapse(view: View, removeFromParent: Boolean = false): ValueAnimator {
    val toWidth = view.getWidthOneStep()
    return (ValueAnimator.ofInt(view.width, toWidth) as ValueAnimator).apply {
        addUpdateListener {
            // Frames that arrive after the view has been detached are ignored.
            if (view.parent == null) return@addUpdateListener

            // The cast assumes the card sits in a FrameLayout, which createCardLayoutParams
            // provides.
            val width = it.animatedValue as Int
            (view.layoutParams as FrameLayout.LayoutParams).width = width
            view.requestLayout()
        }

        addListener(object : EmptyAnimatorListener() {
            // On cancel the width jumps to its target, so the card still ends one step narrower.
            override fun onAnimationCancel(animation: Animator?) {
                if (view.parent != null) {
                    (view.layoutParams as FrameLayout.LayoutParams).width = toWidth
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (removeFromParent && view.parent is ViewGroup) {
                    (view.parent as ViewGroup).removeView(view)
                }
            }
        })
        duration = 200
        start()
    }
}

private fun animateTranslationToStack(view: View, removeFromParent: Boolean): ValueAnimator {
    val from = view.translationY
    val to = view.getTransitionYStackStep()
    return (ValueAnimator.ofFloat(from, to) as ValueAnimator).apply {
        addUpdateListener { view.translationY = it.animatedValue as Float }
        addListener(object : EmptyAnimatorListener() {
            override fun onAnimationCancel(animation: Animator?) {
                view.translationY = to
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (removeFromParent && view.parent is ViewGroup) {
                    (view.parent as ViewGroup).removeView(view)
                }
            }
        })
        duration = 200
        start()
    }
}

/**
 * Starts three 200 ms animators together and returns only the translation one. Only that animator
 * removes the view when removeFromParentView is true, because the width collapse runs with its
 * default of false.
 */
fun moveBottomNotificationCardToBack(view: View, removeFromParentView: Boolean = false): ValueAnimator {
    animateAlpha(view, removeFromParentView)
    animateWidthCollapse(view)
    return animateTranslationToStack(view, removeFromParentView)
}

fun removeBottomNotificationCardEnter(
    notificationItemView: View,
    startYBias: Float = notificationItemView.translationY
): ValueAnimator {
    // The target is twice the card's height below its layout position. For example, a 120 px tall
    // card slides to 240, past its bottom edge.
    val toY = (notificationItemView.height * 2).toFloat()
    return (ValueAnimator.ofFloat(startYBias, toY) as ValueAnimator).apply {
        addUpdateListener {
            notificationItemView.translationY = it.animatedValue as Float
        }
        addListener(object : EmptyAnimatorListener() {
            // Android also calls onAnimationEnd after a cancel, so removal may run twice. The as?
            // cast turns the second removal into a no-op once the parent is gone.
            override fun onAnimationCancel(animation: Animator?) {
                notificationItemView.translationY = toY
                (notificationItemView.parent as? ViewGroup)?.removeView(notificationItemView)
            }

            override fun onAnimationEnd(animation: Animator?) {
                (notificationItemView.parent as? ViewGroup)?.removeView(notificationItemView)
            }
        })
        duration = 225
        start()
    }
}

fun showBottomNotificationCardEnter(
    notificationItemView: View,
    startYBias: Float = notificationItemView.translationY
): ValueAnimator {
    // The target is a fixed offset rather than one relative to the start, so a card lands at the
    // same place from any startYBias. Cancel snaps it there.
    val toY = notificationItemView.getTransitionYEnterCardStep()
    return (ValueAnimator.ofFloat(startYBias, toY) as ValueAnimator).apply {
        addUpdateListener {
            notificationItemView.translationY = it.animatedValue as Float
        }
        addListener(object : EmptyAnimatorListener() {
            override fun onAnimationCancel(animation: Animator?) {
                notificationItemView.translationY = toY
            }
        })
        duration = 225
        start()
    }
}
