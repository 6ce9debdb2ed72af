/*
 * Fragment base that runs a shared-element move transition and then reveals its own views in
 * stages. onViewCreated collects the shared views, hiding them, and the elevated views, zeroing
 * their elevation. When the enter transition ends or is cancelled, the shared views fade in, and
 * once the last one finishes the elevated views get their elevation animated. Running elevation
 * animators are tracked so onStop can cancel them, and leaving the screen animates the shared
 * views before going back.
 */
package ui.base2

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.transition.Transition
import androidx.transition.TransitionSet
import order.flow.TransitionFactory
import app.ui.ext.hideKeyboard
import ui.animation.showWithAlpha
import ui.animation.showElevation
import ui.helpers.animateViewsThen

@Suppress("MemberVisibilityCanBePrivate")
abstract class SharedTransitionFragment<VM : RxViewModel> : ViewModelFragment<VM> {

    /**
     * While true, onViewCreated hides the shared views so they can fade in after the transition.
     */
    private var hideSharedViews: Boolean = true

    constructor() : super()
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    abstract fun provideSharedViews(): List<View>

    protected open fun provideElevatedViews(): List<View> {
        return emptyList()
    }

    /**
     * The listener is attached only to a TransitionSet. Any other transition object, or null, is
     * passed on without it, so that transition never calls onTransitionDone.
     */
    protected fun addTransitionListener(transition: Any?) {
        if (transition == null) return
        if (transition is TransitionSet) {
            transition.addListener(transitionListener)
        }
    }

    /**
     * The keyboard is hidden first, and back navigation runs only after the shared views have
     * animated, so the screen leaves after its own animation.
     */
    protected fun finishAfterTransition() {
        view?.hideKeyboard()

        runFinishAnimation {
            activity?.onBackPressed()
        }
    }

    /**
     * End and cancel both call onTransitionDone, so the views are revealed even when the shared
     * transition is interrupted.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
            onTransitionDone()
        }

        override fun onTransitionCancel(transition: Transition) {
            onTransitionDone()
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    /**
     * Called when transition animation is finished
     */
    fun onTransitionDone() {
        // Skips the reveal if the fragment is no longer added when the transition reports back.
        if (isAdded) {
            fadeInEnterViews()
        }
    }

    /**
     * Animates the shared views, then invokes [finishAnimCallback].
     */
    protected open fun runFinishAnimation(finishAnimCallback: () -> Unit) {
        sharedEnterViews.animateViewsThen { finishAnimCallback() }
    }

    protected open fun startReturnAnimations() {
        createElevationAnimators()
    }

    /**
     * With no shared views, elevation starts at once. Otherwise every view fades in and only the
     * last one's end listener starts the elevation: for example, three views give three fades but
     * one startReturnAnimations call.
     */
    private fun fadeInEnterViews() {
        if (sharedEnterViews.isEmpty()) {
            startReturnAnimations()
        } else {
            sharedEnterViews.forEach { view ->
                if (view == sharedEnterViews.last()) {
                    view.showWithAlpha()
                        .addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                startReturnAnimations()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                } else {
                    view.showWithAlpha()
                }
            }
        }
    }

    /**
     * These lists are filled in onViewCreated and cleared in onDestroyView, so they refer only to
     * the current view hierarchy.
     */
    private val elevatedViews: ArrayList<View> = ArrayList()
    private val sharedEnterViews: ArrayList<View> = ArrayList()
    /**
     * Holds the elevation animators still running; each one removes itself when it ends.
     */
    private val elevationAnimators = ArrayList<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and return get separate instances. Assigning the enter transition goes through the
        // setSharedElementEnterTransition override, which attaches the completion listener.
        sharedElementEnterTransition = TransitionFactory.createMoveTransition(requiredContext)
        sharedElementReturnTransition = TransitionFactory.createMoveTransition(requiredContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first keeps the list from growing each time the view is recreated, for example
        // when the fragment comes back from the back stack.
        sharedEnterViews.clear()
        sharedEnterViews.addAll(provideSharedViews())

        if (hideSharedViews) {
            sharedEnterViews.forEach { it.visibility = View.INVISIBLE }
        }

        elevatedViews.clear()
        elevatedViews.addAll(provideElevatedViews())
        // Elevation stays at zero until createElevationAnimators runs after the shared views have
        // appeared.
        elevatedViews.forEach { it.elevation = 0f }
    }

    override fun onDestroyView() {
        sharedEnterViews.clear()
        elevatedViews.clear()
        elevationAnimators.clear()
        super.onDestroyView()
    }

    /**
     * The listener is attached before the superclass stores the transition, so every enter
     * transition set this way, including the one from onCreate, can report completion.
     */
    override fun setSharedElementEnterTransition(transition: Any?) {
        addTransitionListener(transition)
        super.setSharedElementEnterTransition(transition)
    }

    /**
     * Each animator is added to elevationAnimators and removes itself on end, so onStop cancels
     * only animators still in flight.
     */
    private fun createElevationAnimators() {
        elevatedViews.forEach { view ->
            val elevator = view.showElevation()
            elevator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    elevationAnimators.remove(elevator)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            elevationAnimators.add(elevator)
        }
    }

    override fun onStop() {
        // Copy first: cancelling ends the animator, whose listener removes it from the list
        elevationAnimators.toList().forEach { it.cancel() }
        super.onStop()
    }

}
