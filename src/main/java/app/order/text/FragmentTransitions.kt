/*
 * Builds slide transitions for fragment changes and a FragmentManager helper that commits one add
 * or replace transaction. Both builders run configure, which sets up a 165 ms linear set played
 * together; the forward builder then overrides the duration to 120 ms.
 */
package app.order.text

import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Slide
import androidx.transition.TransitionSet
import kh.BaseFragment

fun createForwardTransition(at: Fragment? = null): TransitionSet =
    TransitionSet().apply {
        addTransition(Slide(Gravity.LEFT))
        configure(at)
        interpolator = LinearInterpolator()
        duration = 120L
    }

fun createBackwardTransition(): TransitionSet =
    TransitionSet().apply {
        addTransition(Slide(Gravity.RIGHT))
        configure(null)
    }

private fun TransitionSet.configure(activeFragment: Fragment?) {
    duration = 165
    setPropagation(null)
    interpolator = createInterpolator()
    ordering = TransitionSet.ORDERING_TOGETHER
    // A delay is set only when a fragment is passed in. The backward builder passes null, and
    // addFragment calls the forward one without a fragment, so both start at 0 there.
    startDelay = if (activeFragment != null) getStartDelay() else 0L
}

fun FragmentManager.addFragment(
    fragment: BaseFragment,
    @IdRes containerId: Int,
    addToBackStack: Boolean = true,
    tag: String? = null,
    animate: Boolean = false,
    replace: Boolean = true,
    allowStateLoss: Boolean = false
) {
    // Without a tag, the class's simple name serves as both the fragment tag and the back-stack
    // name.
    val resolvedTag = tag ?: fragment.javaClass.simpleName
    if (animate) {
        fragment.enterTransition = createBackwardTransition()
        fragment.exitTransition = createForwardTransition()
    }
    run {
        val active: Fragment? = findFragmentById(containerId)

        beginTransaction().apply {
            if (replace) {
                this.replace(containerId, fragment, resolvedTag)
            } else {
                // In add mode, the fragment currently in the container, if there is one, is hidden
                // rather than removed, so it stays added under the new one.
                active?.let { hide(it) }
                add(containerId, fragment, resolvedTag)
            }

            if (addToBackStack) {
                this.addToBackStack(resolvedTag)
            }

            if (allowStateLoss) commitAllowingStateLoss() else commit()
        }
    }
}

private fun createInterpolator(): LinearInterpolator =
    LinearInterpolator()

private fun getStartDelay() = 11 * 3 * 2L
