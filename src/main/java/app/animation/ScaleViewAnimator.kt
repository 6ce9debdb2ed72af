package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Shows a tooltip by scaling and fading it in from nothing, and hides it the reverse way; the
 * view is made visible before showing.
 */
class ScaleViewAnimator : TipAnimator {

    override fun createShowAnimator(view: View, duration: Int): Animator {
        view.visibility = View.VISIBLE
        return scale(view, duration, 0f, 1f)
    }

    override fun createHideAnimator(view: View, duration: Int, listener: AnimatorListenerAdapter): Animator =
        scale(view, duration, 1f, 0f).apply { addListener(listener) }

    private fun scale(view: View, duration: Int, from: Float, to: Float): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to),
            ObjectAnimator.ofFloat(view, View.ALPHA, from, to)
        )
        this.duration = duration.toLong()
    }
}
