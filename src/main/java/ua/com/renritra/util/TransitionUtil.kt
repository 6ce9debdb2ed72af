/*
 * Sets up activity window animations. Content slides in from the right, and shared elements use
 * the platform move transition for entering and returning. Each part defaults to 165 ms, and
 * listeners can be attached to the shared-element transitions.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.Gravity

fun Activity.initContentTransition(durationTransition: Long = 165L) {
    window.enterTransition = provideEnterTransition(durationTransition)
}

fun Activity.initSharedElementsTransition(enterListener: Transition.TransitionListener? = null,
                                          returnListener: Transition.TransitionListener? = null,
                                          durationTransition: Long = 165L) {
    window.apply {
        // Enter and return each get their own transition instance, so each can carry its own
        // listener.
        sharedElementEnterTransition = this@initSharedElementsTransition.provideSharedElementsMoveTransitionNonSupport(enterListener, durationTransition)
        sharedElementReturnTransition = this@initSharedElementsTransition.provideSharedElementsMoveTransitionNonSupport(returnListener, durationTransition)
    }
}

/**
 * Gravity.RIGHT is kept rather than END, so the slide comes from the right even in right-to-left
 * layouts.
 */
@SuppressLint("RtlHardcoded")
fun provideEnterTransition(durationTransition: Long): Slide {
    val transition = Slide(Gravity.RIGHT)
    transition.duration = durationTransition
    // With no propagation, every view starts sliding at once instead of with staggered delays.
    transition.propagation = null
    return transition
}

fun Context.provideSharedElementsMoveTransitionNonSupport(listener: Transition.TransitionListener? = null, durationTransition: Long): Transition {
    val transition = TransitionInflater.from(this)
            .inflateTransition(android.R.transition.move)
    transition.duration = durationTransition
    // A null listener is skipped, so the transition runs with no callbacks.
    listener?.let {
        transition.addListener(it)
    }
    return transition
}
