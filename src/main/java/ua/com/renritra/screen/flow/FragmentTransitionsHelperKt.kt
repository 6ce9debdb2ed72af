/*
 * Builds androidx TransitionSets for fragment enter, exit and reenter animations. Most builders
 * add Slide or Fade children, some limited to target view IDs, then call applyTransitionDefaults.
 * That call fixes together ordering, a 165 ms duration, linear interpolation and no propagation,
 * and it adds a 66 ms start delay only when a previous fragment is passed. Builders that override
 * a field do so after that call, because the defaults would otherwise overwrite it. The reenter
 * set uses applyReenterDefaults instead, with a longer duration and an unconditional delay.
 */
@file:JvmName("FragmentTransitionsHelperKt")

package ua.com.renritra.screen.flow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet

import ua.com.renritra.R

fun getActiveOrderTransitionEnter(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // Both slides come from the bottom, each limited to one target view.
    set.addTransition(Slide(Gravity.BOTTOM).addTarget(R.id.clCostInfo))
    set.addTransition(Slide(Gravity.BOTTOM).addTarget(R.id.flNewOrder))
    set.propagation = null
    applyTransitionDefaults(set, previousFragment)
    // Set after the defaults, so 82 ms replaces either the 0 ms or the 66 ms they chose.
    set.startDelay = 82L
    return set
}

fun getAutocompleteToFavoritesExitTransition(itemView: View): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Fade())
    // No previous fragment is passed, so the start delay is 0 ms.
    applyTransitionDefaults(set)
    return set
}

fun getCreateOrderTransitionSetEnter(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // Built the same way as the exit variant; the fragment slot the caller assigns it to decides
    // whether it runs as enter or exit.
    set.addTransition(Slide(Gravity.RIGHT))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getCreateOrderTransitionSetExit(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Slide(Gravity.RIGHT))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getFadeTransitionSetEnter(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // Fade.IN animates only views that appear.
    set.addTransition(Fade(Fade.IN))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getFadeTransitionSetExit(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // Fade.OUT animates only views that disappear.
    set.addTransition(Fade(Fade.OUT))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getFlowStepTransitionSetMoveBack(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Slide(Gravity.LEFT))
    applyTransitionDefaults(set, previousFragment)
    // The duration line overrides the default 165 ms with 120 ms.
    set.interpolator = createLinearInterpolator()
    set.duration = 120
    return set
}

fun getFlowStepTransitionSetMoveForward(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // Forward slides from the right, while the back variant slides from the left.
    set.addTransition(Slide(Gravity.RIGHT))
    applyTransitionDefaults(set, previousFragment)
    set.interpolator = createLinearInterpolator()
    set.duration = 120
    return set
}

fun getLongFadeTransitionSet(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // addTransition returns the set, so addTarget limits the whole set to flNoOffers, not just the
    // Fade.
    set.addTransition(Fade()).addTarget(R.id.flNoOffers)
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getModalScreenAddEnterTransition(): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Slide(Gravity.RIGHT))
    applyTransitionDefaults(set)
    return set
}

/**
 * Skips applyTransitionDefaults, so duration, ordering and propagation keep TransitionSet's own
 * defaults, and only the interpolator is set.
 */
fun getModalScreenAddExitTransition(): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Slide(Gravity.LEFT))
    set.interpolator = createLinearInterpolator()
    return set
}

fun getNotificationCenterTransitionEnter(): TransitionSet {
    val set = TransitionSet()
    // Slide without a gravity slides from the bottom, and it runs together with the Fade.
    set.addTransition(Slide())
    set.addTransition(Fade())
    set.propagation = null
    applyTransitionDefaults(set)
    return set
}

fun getOrderFlowTransitionSetEnter(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    set.addTransition(Slide(Gravity.RIGHT))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getOrderFlowTransitionSetExit(previousFragment: Fragment? = null): TransitionSet {
    return TransitionSet().apply {
        addTransition(Slide(Gravity.RIGHT))
        applyTransitionDefaults(this, previousFragment)
    }
}

fun getOrderFlowTransitionSetReenter(): TransitionSet {
    return TransitionSet().apply {
        addTransition(Slide(Gravity.RIGHT))
        // Gives 495 ms, three times the usual 165 ms, and always waits 66 ms.
        applyReenterDefaults(this)
    }
}

fun getSelectDestinationPlaceTransitionSetEnter(previousFragment: Fragment? = null): TransitionSet {
    val set = TransitionSet()
    // With a previous fragment the list slides in from the left; without one it slides in from the
    // right.
    val firstSlideGravity = if (previousFragment != null) Gravity.LEFT else Gravity.RIGHT
    set.addTransition(Slide(firstSlideGravity).addTarget(R.id.rvAutocomplete))
    set.addTransition(Slide(Gravity.BOTTOM).addTarget(R.id.fabMenu))
    set.addTransition(Slide(Gravity.TOP).addTarget(R.id.rlActivities))
    set.addTransition(Slide(Gravity.TOP).addTarget(R.id.rlProfilePictures))
    applyTransitionDefaults(set, previousFragment)
    return set
}

fun getSelectDestinationPlaceTransitionSetExit(previousFragment: Fragment? = null): TransitionSet {
    return TransitionSet().apply {
        addTransition(Slide(Gravity.LEFT).addTarget(R.id.rvAutocomplete))
        addTransition(Slide(Gravity.TOP).addTarget(R.id.rlActivities))
        addTransition(Slide(Gravity.TOP).addTarget(R.id.rlProfilePictures))
        addTransition(Slide(Gravity.BOTTOM).addTarget(R.id.flNotifications))
        propagation = null
        applyTransitionDefaults(this, previousFragment)
    }
}

fun provideMoveTransition(context: Context): Transition {
    // Inflates the platform move transition and sets it to 165 ms, the same as the other defaults.
    return TransitionInflater.from(context).inflateTransition(android.R.transition.move).apply {
        duration = 165
    }
}

private fun applyTransitionDefaults(set: TransitionSet, previousFragment: Fragment? = null) {
    set.apply {
        propagation = null
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = 165
        interpolator = createLinearInterpolator()
        // With a previous fragment the delay is 66 ms; with null it is 0 ms.
        startDelay = if (previousFragment != null) getDefaultStartDelay() else 0L
    }
}

private fun applyReenterDefaults(set: TransitionSet) {
    set.apply {
        propagation = null
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = 495
        interpolator = createLinearInterpolator()
        startDelay = getDefaultStartDelay()
    }
}

/**
 * Shared by both default appliers, so changing it shifts every delayed transition.
 */
private fun getDefaultStartDelay() = 66.toLong()

/**
 * Returns a new interpolator on each call.
 */
private fun createLinearInterpolator() = LinearInterpolator()
