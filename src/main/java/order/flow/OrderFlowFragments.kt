/*
 * Swaps the one fragment shown in the R.id.flFlowContainer container between the home screen, the
 * order-request flow, the active order, rating, payment change and archive screens. Most show
 * methods follow one pattern: look up whatever fragment is in the container now, give it and the
 * new fragment matching transitions, remove or replace it, then add the new one. Only
 * showOrderRequest, showChangePaymentFragment and showArchiveFragment put their fragment on the
 * back stack, so Back can undo only those. The other transactions use commitAllowingStateLoss, so
 * they still run after the activity has saved its state.
 */
package order.flow

import app.order4.OrderAction
import app.order4.OrderSystem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.address.OrderRequest
import app.delivery2.DeliveryUIOrderRequest
import app.delivery.orderflow.DeliveryOrderFlowFragment
import ua.com.renritra.screen.flow.main.v2.HomeFragment
import app.orders.history.ArchiveFragment
import app.ride.ui.DeliveryOrderFragment
import app.timer.ActiveOrderFragment
import ua.com.renritra.R
import changepayment.ActiveOrderChangePaymentFragment
import rateorder.RateActiveOrderFragment
import app.carinfo.OrderFlowFragment
import app.order.ui.UIOrderRequest

object OrderFlowFragments {

    fun removeOrderFragment(supportFragmentManager: FragmentManager) {
        val orderFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        // Only an ActiveOrderFragment is removed. A home or rating fragment stays. Nothing is
        // added in its place, so the container can be left empty afterwards.
        if (orderFragment != null && orderFragment is ActiveOrderFragment) {
            supportFragmentManager.beginTransaction()
                .remove(orderFragment)
                .commitAllowingStateLoss()
        }
    }

    fun removeFlowFragment(supportFragmentManager: FragmentManager) {
        val flowFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        if (flowFragment != null && flowFragment is RateActiveOrderFragment) {
            supportFragmentManager.beginTransaction()
                .remove(flowFragment)
                .commitAllowingStateLoss()
            // Home is shown only when a rating screen was actually removed. With any other
            // fragment in the container, this method changes nothing.
            showHomeFragment(supportFragmentManager)
        }
    }

    /**
     * Returns the tag and the fragment together, and showOrderRequest uses the tag as both the
     * fragment tag and the back-stack name. The delivery check comes first, so a
     * DeliveryUIOrderRequest gets the delivery host even when isSuperapp is true. Any other
     * request is cast to UIOrderRequest, and a different OrderRequest subtype throws
     * ClassCastException. The superapp and regular branches build the same OrderFlowFragment and
     * differ only in tag.
     */
    private fun createFlowHostFragment(orderRequest: OrderRequest, isRoot: Boolean, isSuperapp: Boolean): Pair<String, Fragment> {
        return when {
            orderRequest is DeliveryUIOrderRequest -> Pair("createDeliveryOrderFlowHostFragment", DeliveryOrderFlowFragment.newInstance(orderRequest, isRoot))
            isSuperapp -> Pair("createSuperappOrderFlowHostFragment", OrderFlowFragment.newInstance(orderRequest as UIOrderRequest, isRoot))
            else -> Pair("createOrderFlowHostFragment", OrderFlowFragment.newInstance(orderRequest as UIOrderRequest, isRoot))
        }
    }

    fun showOrderFlow(
        supportFragmentManager: FragmentManager,
        orderUid: String,
        orderAction: OrderAction? = null,
        uiOrderRequest: OrderRequest? = null,
        isRoot: Boolean = false,
        isSuperapp: Boolean = false,
        orderSystem: OrderSystem? = null
    ) {
        // Only OrderSystem.DELIVERY selects the delivery screen. A null or any other system falls
        // through to ActiveOrderFragment. In the delivery branch, the request is passed only if it
        // is a DeliveryUIOrderRequest, and otherwise null is passed.
        val fragment = if (orderSystem == OrderSystem.DELIVERY) {
            DeliveryOrderFragment.newInstance(
                orderUid,
                uiOrderRequest as? DeliveryUIOrderRequest,
                isRoot,
                orderAction,
                isSuperapp
            )
        } else {
            ActiveOrderFragment.newInstance(orderUid, uiOrderRequest, isRoot, orderAction, isSuperapp)
        }

        // Whatever occupies the container is removed, whatever its type. dismissOverlayLater is
        // called first, and only when that fragment is a HomeFragment.
        val homeFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        if (homeFragment != null) {
            (homeFragment as? HomeFragment)?.dismissOverlayLater()
            supportFragmentManager.beginTransaction()
                .remove(homeFragment)
                .commitAllowingStateLoss()
        }

        // The tag is ActiveOrderFragment's simple name even when the fragment is a
        // DeliveryOrderFragment, so a lookup by that tag finds either kind. There is no back-stack
        // entry, so Back does not bring the removed fragment back.
        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, fragment, ActiveOrderFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    fun showChangePaymentFragment(supportFragmentManager: FragmentManager, orderUid: String) {
        val fragment = ActiveOrderChangePaymentFragment.newInstance(orderUid)
        val initialFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

        // Transitions must be set before the commit to take effect. The slide-in is built from the
        // outgoing fragment, which is null when the container is empty. The old fragment's
        // reenterTransition plays when this entry is popped.
        fragment.enterTransition = TransitionFactory.createSlideInTransition(initialFragment)
        initialFragment?.exitTransition = TransitionFactory.createExitTransition()
        initialFragment?.reenterTransition = TransitionFactory.createBottomSheetTransition(fragment)

        // replace removes the current fragment, and addToBackStack records that, so Back restores
        // it. Plain commit throws IllegalStateException if it is called after the activity has
        // saved its state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFlowContainer, fragment, "ActiveOrderChangePaymentFragment")
            .addToBackStack("ActiveOrderChangePaymentFragment")
            .commit()
    }

    fun showRateOrderFragment(supportFragmentManager: FragmentManager, orderUid: String, orderSystem: OrderSystem) {
        val fragment = RateActiveOrderFragment.newInstance(orderUid, orderSystem)
        val initialFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

        fragment.enterTransition = TransitionFactory.createSlideInTransition(initialFragment)
        initialFragment?.exitTransition = TransitionFactory.createExitTransition()
        initialFragment?.reenterTransition = TransitionFactory.createBottomSheetTransition(fragment)

        // The removal and the add are two separate transactions, committed in that order, and
        // neither goes on the back stack. The rating screen therefore stays until
        // removeFlowFragment takes it out and shows home.
        initialFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, fragment, "RateActiveOrderFragment")
            .commitAllowingStateLoss()
    }

    fun showArchiveFragment(supportFragmentManager: FragmentManager, orderUid: String) {
        val fragment = ArchiveFragment.newInstance(orderUid)
        val initialFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        fragment.enterTransition = TransitionFactory.createSlideInTransition(initialFragment)
        initialFragment?.exitTransition = TransitionFactory.createExitTransition()
        initialFragment?.reenterTransition = TransitionFactory.createBottomSheetTransition(fragment)
        // add, not replace, keeps the previous fragment in the container under the archive screen.
        // Popping this entry removes only the archive fragment and shows the previous one again.
        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, fragment, "ArchiveFragment")
            .addToBackStack("ArchiveFragment")
            .commit()
    }

    /**
     * Same steps as the delivery branch of showOrderFlow, except that the request already has the
     * delivery type, so no cast is needed.
     */
    fun showDeliveryOrderFlow(
        supportFragmentManager: FragmentManager,
        orderUid: String,
        orderAction: OrderAction? = null,
        uiOrderRequest: DeliveryUIOrderRequest? = null,
        isRoot: Boolean = false,
        isSuperapp: Boolean = false
    ) {
        val fragment = DeliveryOrderFragment.newInstance(
            orderUid,
            uiOrderRequest,
            isRoot,
            orderAction,
            isSuperapp
        )

        val homeFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        if (homeFragment != null) {
            (homeFragment as? HomeFragment)?.dismissOverlayLater()
            supportFragmentManager.beginTransaction()
                .remove(homeFragment)
                .commitAllowingStateLoss()
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, fragment, ActiveOrderFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Any occupant is removed first, even an existing HomeFragment, and then a new HomeFragment is
     * added. Its simple-name tag is what refreshHomeFragment searches for.
     */
    fun showHomeFragment(supportFragmentManager: FragmentManager) {
        val orderFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)
        if (orderFragment != null) {
            (orderFragment as? HomeFragment)?.dismissOverlayLater()
            supportFragmentManager.beginTransaction()
                .remove(orderFragment)
                .commitAllowingStateLoss()
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, HomeFragment(), HomeFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    fun showOrderRequest(
        supportFragmentManager: FragmentManager,
        orderRequest: OrderRequest,
        skipTitleAnimation: Boolean,
        isRoot: Boolean,
        isSuperapp: Boolean
    ) {
        val homeFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

        // For example, a plain UIOrderRequest with isSuperapp=false gives the tag
        // "createOrderFlowHostFragment" and an OrderFlowFragment.
        val (tag, fragment) = createFlowHostFragment(orderRequest, isRoot, isSuperapp)

        // With skipTitleAnimation=true, the flow appears without an enter animation. The reenter,
        // exit and return transitions below are set in either case.
        if (skipTitleAnimation.not()) {
            fragment.enterTransition = TransitionFactory.createFlowEnterTransition()
        }

        fragment.reenterTransition = TransitionFactory.createFlowEnterTransition()
        // The exit transition is built from the fragment now in the container, which may be null.
        fragment.exitTransition = TransitionFactory.createFlowExitTransition(homeFragment)
        fragment.returnTransition = TransitionFactory.createFlowReturnTransition()

        // The home-specific transitions are set only when the current occupant is a HomeFragment.
        // Its enter and reenter transitions are built from the new flow fragment.
        if (isHomeFragment(homeFragment, skipTitleAnimation)) {
            if (skipTitleAnimation.not()) {
                homeFragment?.exitTransition = TransitionFactory.createHomeExitTransition()
            }
            homeFragment?.enterTransition = TransitionFactory.createHomeEnterTransition(fragment)
            homeFragment?.reenterTransition = TransitionFactory.createHomeEnterTransition(fragment)
        }

        // This removal is not on the back stack, but the add below is. Popping that entry removes
        // the flow fragment without re-adding home, so callers must show home themselves.
        homeFragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.flFlowContainer, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * A null fragment fails the is-check, so this is true only for an actual HomeFragment.
     */
    private fun isHomeFragment(homeFragment: Fragment?, skipTitleAnimation: Boolean): Boolean {
        return homeFragment != null && homeFragment is HomeFragment
    }

    fun refreshHomeFragment(supportFragmentManager: FragmentManager) {
        // Uses the tag that showHomeFragment set. If no fragment has that tag, or the fragment is
        // not a HomeFragment, nothing happens.
        val orderFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        (orderFragment as? HomeFragment)?.disposeCommunicationCenter()
    }
}
