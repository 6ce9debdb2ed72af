package ui.helpers

import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionSet

/**
 * Create an enter transition for fragments with default settings for duration and interpolator.
 * @param targetFragment The target fragment for which the transition is created (optional).
 * @return An enter transition set for the fragment.
 */
fun createEnterTransition(targetFragment: Fragment? = null): TransitionSet {
    return TransitionSet().apply {
        addTransition(Slide(Gravity.LEFT))
        // The delay is set only when a fragment is passed; its value is not otherwise used.
        configureEnterTransition(targetFragment)
        // These two assignments come after configureEnterTransition, so they override its 165 ms
        // duration with 120 ms.
        interpolator = LinearInterpolator()
        duration = 120L
    }
}

/**
 * Create an exit transition for fragments with default settings for duration and interpolator.
 * @return An exit transition set for the fragment.
 */
fun createExitTransition(): TransitionSet {
    return TransitionSet().apply {
        addTransition(Slide(Gravity.RIGHT))
        // The exit reuses the enter settings with no fragment, giving 165 ms, linear and no start
        // delay.
        configureEnterTransition()
    }
}

/**
 * Configure the enter transition properties.
 * @param targetFragment The target fragment associated with the transition (optional).
 */
fun TransitionSet.configureEnterTransition(targetFragment: Fragment? = null) {
    apply {
        // Without propagation every slide starts at the same moment instead of being staggered by
        // view position.
        propagation = null
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = 165L
        interpolator = createInterpolator()
        // With a fragment the start is held back 66 ms; without one it starts at once.
        startDelay = if (targetFragment != null) getDefaultStartDelay() else 0L
    }
}

/**
 * Configure the exit transition properties.
 */
fun TransitionSet.configureReturnTransition() {
    apply {
        propagation = null
        ordering = TransitionSet.ORDERING_TOGETHER
        // The return runs three times the 165 ms enter length and is always delayed 66 ms.
        duration = 495L
        interpolator = createInterpolator()
        startDelay = getDefaultStartDelay()
    }
}


/**
 * Create a default linear interpolator for transitions.
 * @return A linear interpolator instance.
 */
private fun createInterpolator(): LinearInterpolator {
    return LinearInterpolator()
}

/**
 * Get the default start delay for transitions.
 * @return The default start delay in milliseconds.
 */
private fun getDefaultStartDelay(): Long {
    return 66L
}
