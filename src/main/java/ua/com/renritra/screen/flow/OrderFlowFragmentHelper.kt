/*
 * Builds the fragment transactions that move between the home screen, order creation, the active
 * order and its follow-up screens. Each show function looks up the fragment currently in the
 * target container and sets transitions on both the outgoing and the incoming fragment. It then
 * commits with a tag that doubles as the back-stack name. Top-level screens use R.id.container,
 * while the rating and notifications screens use R.id.flFlowContainer. showActiveOrder,
 * showHomeScreen and showOrderFlowScreen commit with commitAllowingStateLoss and do not throw
 * after the activity has saved its state; the others use commit, which does.
 */
package ua.com.renritra.screen.flow

import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Slide
import ua.com.renritra.R
import ua.com.renritra.models.UIOrderRequest
import app.timer.ActiveOrderFragment
import changepayment.ActiveOrderChangePaymentFragment
import rateorder.RateActiveOrderFragment
import app.order4.OrderSystem
import app.carinfo.OrderFlowFragment
import ua.com.renritra.screen.flow.main.v2.HomeFragment
import app.orders.history.ArchiveFragment

/**
 * True only for a non-null HomeFragment; the is test already rejects null.
 */
private fun Fragment?.isHomeFragment(disableAnim: Boolean): Boolean = this != null && this is HomeFragment

/**
 * Slides in from the right over 165 ms. With propagation cleared, every target view moves at the
 * same time instead of being staggered by position.
 */
fun provideEnterTransition(): Slide = Slide(Gravity.RIGHT).apply {
    setDuration(165)
    propagation = null
}

fun showActiveOrder(
        supportFragmentManager: FragmentManager,
        orderUid: String,
        withHomeScreen: Boolean = false,
        uiOrderRequest: UIOrderRequest? = null
) {
    // Home is committed first without a back-stack entry. Because transactions run in order, the
    // active order then replaces home, and back from the active order returns to home.
    if (withHomeScreen) showHomeScreen(supportFragmentManager)
    val destinationFragment = ActiveOrderFragment.newInstance(orderUid, null, false, null, false)
    val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
    destinationFragment.enterTransition = getActiveOrderTransitionEnter(currentFragment)
    destinationFragment.enterTransition = getActiveOrderTransitionEnter()
    currentFragment?.exitTransition = getSelectDestinationPlaceTransitionSetExit()
    currentFragment?.reenterTransition = getSelectDestinationPlaceTransitionSetExit(destinationFragment)
    supportFragmentManager.beginTransaction()
            .replace(R.id.container, destinationFragment, "ActiveOrderFragment")
            .addToBackStack("ActiveOrderFragment")
            .commitAllowingStateLoss()
}

fun showActiveOrderChangePaymentTypeScreen(supportFragmentManager: FragmentManager, orderUid: String) {
    val destinationFragment = ActiveOrderChangePaymentFragment.newInstance(orderUid)
    val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
    destinationFragment.enterTransition = getOrderFlowTransitionSetEnter(currentFragment)
    currentFragment?.exitTransition = getActiveOrderTransitionEnter()
    currentFragment?.reenterTransition = getActiveOrderTransitionEnter(destinationFragment)
    supportFragmentManager.beginTransaction()
            .replace(R.id.container, destinationFragment, "ActiveOrderChangePaymentFragment")
            .addToBackStack("ActiveOrderChangePaymentFragment")
            .commit()
}

/**
 * Works in flFlowContainer rather than the top-level container and defaults to the ride order
 * system.
 */
fun showActiveOrderCompleteScreen(supportFragmentManager: FragmentManager, orderUid: String, orderSystem: OrderSystem = OrderSystem.RIDE) {
    val destinationFragment = RateActiveOrderFragment.newInstance(orderUid, orderSystem)
    val currentFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
    destinationFragment.enterTransition = getOrderFlowTransitionSetEnter(currentFragment)
    currentFragment?.exitTransition = getActiveOrderTransitionEnter()
    currentFragment?.reenterTransition = getActiveOrderTransitionEnter(destinationFragment)
    supportFragmentManager.beginTransaction()
            .replace(R.id.flFlowContainer, destinationFragment, "RateActiveOrderFragment")
            .addToBackStack("RateActiveOrderFragment")
            .commit()
}

/**
 * Uses add rather than replace, so the current fragment stays attached beneath the archive screen;
 * back removes only the added fragment.
 */
fun showActiveOrderNotificationsScreen(supportFragmentManager: FragmentManager, orderUid: String) {
    val destinationFragment = ArchiveFragment.newInstance(orderUid)
    val currentFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
    destinationFragment.enterTransition = getOrderFlowTransitionSetEnter(currentFragment)
    currentFragment?.exitTransition = getActiveOrderTransitionEnter()
    currentFragment?.reenterTransition = getActiveOrderTransitionEnter(destinationFragment)
    supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, destinationFragment, "ArchiveFragment")
            .addToBackStack("ArchiveFragment")
            .commit()
}

/**
 * Replaces the container without a back-stack entry, so back from home does not restore the
 * previous screen. The tag is the one showNotificationCenter looks up.
 */
fun showHomeScreen(supportFragmentManager: FragmentManager) {
    supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, HomeFragment(), "HomeScreenFragment")
            .commitAllowingStateLoss()
}

/**
 * Does nothing when no fragment has that tag or when the tagged fragment is not a HomeFragment.
 */
fun showNotificationCenter(supportFragmentManager: FragmentManager) {
    supportFragmentManager.findFragmentByTag("HomeScreenFragment").let { it as? HomeFragment }
            ?.expandNotificationPanel()
}

/**
 * orderRequest here is the app.order.ui model, not the UIOrderRequest imported at the top of this
 * file.
 */
fun showOrderFlowScreen(
        supportFragmentManager: FragmentManager,
        orderRequest: app.order.ui.UIOrderRequest,
        disableAnim: Boolean = false,
        returnFromActiveOrder: Boolean
) {
    val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
    val destinationFragment = OrderFlowFragment.newInstance(orderRequest, returnFromActiveOrder)

    // disableAnim suppresses only the entry animation; the reenter, exit and return transitions
    // are set either way.
    if (!disableAnim) destinationFragment.enterTransition = getOrderFlowTransitionSetReenter()
    destinationFragment.reenterTransition = getOrderFlowTransitionSetReenter()
    destinationFragment.exitTransition = getOrderFlowTransitionSetExit(currentFragment)
    destinationFragment.returnTransition = getOrderFlowTransitionSetExit()

    // When leaving home, the home fragment also gets enter and reenter transitions built with the
    // destination fragment, which apply when it comes back after the flow is popped. Its exit
    // transition is skipped when disableAnim is set.
    if (currentFragment.isHomeFragment(disableAnim)) {
        if (!disableAnim) currentFragment?.exitTransition = getSelectDestinationPlaceTransitionSetExit()
        currentFragment?.enterTransition = getSelectDestinationPlaceTransitionSetEnter(destinationFragment)
        currentFragment?.reenterTransition = getSelectDestinationPlaceTransitionSetEnter(destinationFragment)
    }

    supportFragmentManager.beginTransaction()
            .replace(R.id.container, destinationFragment, "createOrderFlowHostFragment")
            .addToBackStack("createOrderFlowHostFragment")
            .commitAllowingStateLoss()
}
