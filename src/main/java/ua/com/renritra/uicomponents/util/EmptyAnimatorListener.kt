package ua.com.renritra.uicomponents.util

import android.animation.Animator

/**
 * Implements every AnimatorListener callback as an empty body, so subclasses override only the
 * animation events they need.
 */
abstract class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }
}
