package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Builds the animators a tooltip is shown and hidden with. */
interface TipAnimator {
    fun createShowAnimator(view: View, duration: Int): Animator

    fun createHideAnimator(view: View, duration: Int, listener: AnimatorListenerAdapter): Animator
}
