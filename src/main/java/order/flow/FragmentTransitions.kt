package order.flow

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet
import ua.com.renritra.R
import ui.helpers.configureEnterTransition
import ui.helpers.configureReturnTransition

/**
 * Fragment and shared-element transitions of the order flow.
 */
object TransitionFactory {

    /**
     * Slides the list and the button panel up from the bottom. It starts 82 ms late so the two slides
     * begin after the enter configuration has been applied.
     */
    fun createBottomSheetTransition(fragment: Fragment? = null): TransitionSet {
        val transitionSet = TransitionSet()
        val recyclerViewSlide = Slide(Gravity.BOTTOM)
        recyclerViewSlide.addTarget(R.id.rvBottomSheetList)
        transitionSet.addTransition(recyclerViewSlide)

        val bottomButtonsSlide = Slide(Gravity.BOTTOM)
        bottomButtonsSlide.addTarget(R.id.flButtonsPanel)
        transitionSet.addTransition(bottomButtonsSlide)

        // Without propagation, both targets move together instead of being staggered by position.
        transitionSet.propagation = null
        transitionSet.configureEnterTransition(fragment)
        transitionSet.startDelay = 82L
        return transitionSet
    }

    fun createSlideInTransition(fragment: Fragment?): TransitionSet {
        val transitionSet = TransitionSet()
        val slide = Slide(Gravity.RIGHT)
        transitionSet.addTransition(slide)
        transitionSet.configureEnterTransition(fragment)
        return transitionSet
    }

    /**
     * Uses the same enter configuration as createSlideInTransition. It differs only in having a
     * default null fragment.
     */
    fun createSlideOutTransition(fragment: Fragment? = null): TransitionSet {
        val transitionSet = TransitionSet()
        val slide = Slide(Gravity.RIGHT)
        transitionSet.addTransition(slide)
        transitionSet.configureEnterTransition(fragment)
        return transitionSet
    }

    /**
     * This is the only builder here that applies the return configuration.
     */
    fun createSlideTransition(): TransitionSet {
        val transitionSet = TransitionSet()
        val slide = Slide(Gravity.RIGHT)
        transitionSet.addTransition(slide)
        transitionSet.configureReturnTransition()
        return transitionSet
    }

    fun createMenuTransition(fragment: Fragment?): TransitionSet {
        val transitionSet = TransitionSet()
        val menuSlide = Slide(Gravity.TOP)
        menuSlide.addTarget(R.id.ibMenu)
        transitionSet.addTransition(menuSlide)
        transitionSet.configureEnterTransition(fragment)
        return transitionSet
    }

    /**
     * The menu button slides down from the top while the notifications panel rises from the bottom,
     * with no stagger between them.
     */
    fun createNotificationsTransition(fragment: Fragment? = null): TransitionSet {
        val transitionSet = TransitionSet()
        val slide = Slide(Gravity.TOP)
        slide.addTarget(R.id.ibMenu)
        transitionSet.addTransition(slide)

        val slide2 = Slide(Gravity.BOTTOM)
        slide2.addTarget(R.id.flNotifications)
        transitionSet.addTransition(slide2)

        transitionSet.propagation = null
        transitionSet.configureEnterTransition(fragment)
        return transitionSet
    }

    /**
     * Uses the platform move transition, shortened to 165 ms.
     */
    fun createMoveTransition(context: Context): Transition {
        val transition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        transition.duration = 165L
        return transition
    }

    /** The move transition of the order flow's shared elements (the same as createMoveTransition). */
    fun createTransition(context: Context): Transition = createMoveTransition(context)

    /** The exit of the screen that a sliding-in screen covers (the same as ui.helpers' exit). */
    fun createExitTransition(): TransitionSet = ui.helpers.createExitTransition()

    /** The order flow slides up over home. */
    fun createFlowEnterTransition(): TransitionSet = createBottomSheetTransition()

    /** The order flow slides away as the screen it opens (home, when home was shown) comes in. */
    fun createFlowExitTransition(homeFragment: Fragment?): TransitionSet = createSlideOutTransition(homeFragment)

    fun createFlowReturnTransition(): TransitionSet = createSlideTransition()

    /** Home's menu button slides away as the order flow opens. */
    fun createHomeExitTransition(): TransitionSet = createMenuTransition(null)

    /** Home's menu button and notifications come back as the order flow leaves. */
    fun createHomeEnterTransition(flowFragment: Fragment): TransitionSet = createNotificationsTransition(flowFragment)
}
