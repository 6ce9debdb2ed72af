/*
 * Sets Activity window transitions: a slide from the right for entering, and the platform move
 * transition for shared elements. All of them last 165 ms unless a duration is given. JvmName and
 * JvmOverloads let Java callers use these as static TransitionUtils methods with the default
 * duration.
 */
@file:JvmName("TransitionUtils")

package app.mapping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.Gravity

private const val DEFAULT_TRANSITION_MS = 165L

@JvmOverloads
fun Activity.applyEnterTransition(duration: Long = DEFAULT_TRANSITION_MS) {
    window.enterTransition = createSlideTransition(duration)
}

fun Activity.applySharedElementTransitions(
    enterListener: Transition.TransitionListener? = null,
    returnListener: Transition.TransitionListener? = null,
    duration: Long = DEFAULT_TRANSITION_MS,
) {
    val window = window
    // Enter and return each get their own inflated transition, so each carries only its own
    // listener.
    window.sharedElementEnterTransition = createMoveTransition(enterListener, duration)
    window.sharedElementReturnTransition = createMoveTransition(returnListener, duration)
}

fun Context.createMoveTransition(
    listener: Transition.TransitionListener?,
    duration: Long,
) = TransitionInflater.from(this).inflateTransition(android.R.transition.move).apply {
    setDuration(duration)
    listener?.let(::addListener)
}

/**
 * Gravity.RIGHT is used rather than END, so the slide comes from the right in RTL layouts too.
 */
@SuppressLint("RtlHardcoded") fun createSlideTransition(duration: Long) =
    Slide(Gravity.RIGHT).apply {
        this.duration = duration
        // Null propagation starts the slide on all views at once instead of staggering them.
        this.propagation = null
    }
