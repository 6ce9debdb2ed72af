/*
 * Runs a fragment's entry choreography. When its enter or shared-element transition ends or is
 * cancelled, the views from getExitViews fade out, and after the last fade the views from
 * getEnterViews are animated with showElevation. onViewCreated rebuilds both lists each time,
 * hides exit views on first creation and zeroes the enter views' elevation. Running enter
 * animators are tracked so onStop can cancel them. animateExit and finishWithAnimation let
 * subclasses play the exit views out before leaving.
 */
package ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.transition.Transition
import ui.animation.hideWithAlpha
import ui.animation.showElevation
import ua.evrivel.base.BaseMvpFragment
import app.ui.ext.hideKeyboard
import order.flow.TransitionFactory
import ui.helpers.animateViewsThen
import chat.presenter.BaseListener
import chat.presenter.ViewCallback

abstract class AnimatedTransitionFragment<P, V>(
    @LayoutRes layoutRedId: Int
) : BaseMvpFragment<P, V>(layoutRedId) where P : ViewCallback<V>, V : BaseListener {

    private var animationPending = false
    /**
     * Cleared for good once the fragment is restored from saved state, so later view recreations
     * leave exit views visible.
     */
    private var initiallyHidden = true

    private val exitViews = mutableListOf<View>()
    private val enterViews = mutableListOf<View>()
    private val animators = mutableListOf<ValueAnimator>()

    /**
     * Cancel is handled like end, so the exit and enter steps still run when the transition is
     * interrupted.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            onAnimationsFinished()
        }

        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {
            onAnimationsFinished()
        }

        override fun onTransitionStart(transition: Transition) {}
    }

    private fun startEnterAnimators() {
        enterViews.forEach {
            // Each animator adds itself to animators and removes itself on end, so the list holds
            // only those still running.
            val animator = it.showElevation()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animators.remove(animator)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animators.add(animator)
        }
    }

    private fun animateExitViews() {
        // With nothing to fade, enter animations start at once.
        if (exitViews.isEmpty()) {
            onExitAnimationsEnd()
            return
        }
        exitViews.forEach {
            // Only the last view's fade gets a listener, so onExitAnimationsEnd runs once per
            // pass; for views [a, b, c] it follows c's fade.
            if (it == exitViews.last()) {
                val exitAnimator = it.hideWithAlpha()
                exitAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        onExitAnimationsEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            } else it.hideWithAlpha()
        }
    }

    protected fun attachTransitionListener(transition: Any?) {
        when (transition) {
            // Values that are not an androidx Transition are passed on without a listener, so they
            // never trigger the exit step.
            null -> return
            is Transition -> transition.addListener(transitionListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (animationPending) {
            animateExitViews()
            animationPending = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionFactory.createMoveTransition(requireContext())
        sharedElementReturnTransition = TransitionFactory.createMoveTransition(requireContext())
    }

    override fun onDestroyView() {
        exitViews.clear()
        enterViews.clear()
        animators.clear()
        super.onDestroyView()
    }

    /**
     * The list is copied first because cancelling removes entries from animators during the loop.
     */
    override fun onStop() {
        // Cancelling ends an animator, and its end listener removes it from the list
        animators.toList().forEach { it.cancel() }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null state means recreation, so exit views keep their visibility instead of being
        // hidden for the entry fade.
        if (savedInstanceState != null) {
            showElements()
        }

        exitViews.clear()
        exitViews.addAll(getExitViews())
        if (initiallyHidden) {
            exitViews.forEach { it.visibility = View.INVISIBLE }
        }
        enterViews.clear()
        enterViews.addAll(getEnterViews())
        // Enter views start with zero elevation until startEnterAnimators runs.
        enterViews.forEach { it.elevation = 0f }
    }

    override fun setEnterTransition(transition: Any?) {
        attachTransitionListener(transition)
        super.setEnterTransition(transition)
    }

    override fun setSharedElementEnterTransition(transition: Any?) {
        attachTransitionListener(transition)
        super.setSharedElementEnterTransition(transition)
    }

    abstract fun getExitViews(): List<View>

    protected open fun getEnterViews(): List<View> = listOf()

    private fun showElements() {
        initiallyHidden = false
    }

    fun onAnimationsFinished() {
        // The transition can finish after the fragment is removed; then no exit animation is
        // started.
        if (isAdded) {
            animateExitViews()
        }
    }

    protected open fun onExitAnimationsEnd() {
        startEnterAnimators()
    }

    open fun animateExit(finishAnimCallback: () -> Unit) {
        exitViews.animateViewsThen(true) {
            finishAnimCallback()
        }
    }

    /**
     * Hides the keyboard, plays the exit views out, and only then asks the activity to go back;
     * with no activity the callback does nothing.
     */
    protected fun finishWithAnimation() {
        view?.hideKeyboard()
        animateExit {
            activity?.onBackPressed()
        }
    }
}
