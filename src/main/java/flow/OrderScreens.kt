package flow

import androidx.fragment.app.FragmentManager
import app.carinfo.OrderFlowFragment as SuperappOrderFlowFragment
import app.order4.OrderAction
import app.order4.OrderSystem
import app.ride.ui.DeliveryOrderFragment
import app.timer.ActiveOrderFragment
import changepayment.ActiveOrderChangePaymentFragment
import ua.com.renritra.R
import app.order.ui.UIOrderRequest
import app.delivery2.DeliveryUIOrderRequest
import entities.OrderDraft
import order.flow.OrderFlowFragments

private const val TAG_CREATE_ORDER_FLOW = "createOrderFlowHostFragment"
private const val TAG_SUPERAPP_ORDER_FLOW = "createSuperappOrderFlowHostFragment"
private const val TAG_CHANGE_PAYMENT = "ActiveOrderChangePaymentFragment"

/**
 * Shows the active order screen of the order's system (ride or delivery) over the flow container;
 * an order shown for review (isRateOrder) opens as a shared trip.
 */
fun FragmentManager.applyOrderSystemFragmentTransaction(
    orderUid: String,
    action: OrderAction? = null,
    isRateOrder: Boolean = false,
    orderSystem: OrderSystem? = OrderSystem.RIDE,
) {
    val fragment = when (orderSystem) {
        OrderSystem.DELIVERY -> DeliveryOrderFragment.newInstance(orderUid, null, isRateOrder, action, false)
        else -> ActiveOrderFragment.newInstance(orderUid, null, isRateOrder, action, false)
    }
    beginTransaction()
        .replace(R.id.flFlowContainer, fragment, fragment::class.java.simpleName)
        .addToBackStack(fragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * Removes the active order screens (ride and delivery) from the back stack.
 */
fun FragmentManager.closeActiveOrderScreens() {
    listOf(ActiveOrderFragment::class.java.simpleName, DeliveryOrderFragment::class.java.simpleName).forEach { tag ->
        if (findFragmentByTag(tag) != null) popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/** Opens the order's screen with its cancel action. */
fun FragmentManager.showCancelOrder(orderUid: String, orderSystem: OrderSystem) =
    applyOrderSystemFragmentTransaction(orderUid, OrderAction.CANCEL_ORDER, orderSystem = orderSystem)

/**
 * Opens the change of the active order's payment method over it; Back returns to the order, and
 * MainActivity finds the screen by its tag.
 */
fun FragmentManager.showChangePayment(orderUid: String) {
    beginTransaction()
        .replace(R.id.flFlowContainer, ActiveOrderChangePaymentFragment.newInstance(orderUid), TAG_CHANGE_PAYMENT)
        .addToBackStack(TAG_CHANGE_PAYMENT)
        .commitAllowingStateLoss()
}

/** Opens a finished order's screen, where its receipt is shown. */
fun FragmentManager.showOrderReceipt(orderUid: String) =
    applyOrderSystemFragmentTransaction(orderUid, isRateOrder = true)

/** Starts the superapp order flow over the main screen. */
fun FragmentManager.showSuperappFlow() {
    if (findFragmentByTag(TAG_SUPERAPP_ORDER_FLOW) != null) return
    beginTransaction()
        .replace(R.id.flFlowContainer, SuperappOrderFlowFragment(), TAG_SUPERAPP_ORDER_FLOW)
        .addToBackStack(TAG_SUPERAPP_ORDER_FLOW)
        .commitAllowingStateLoss()
}

/**
 * Starts the create-order flow with the order request; a flow already on screen is kept unless
 * forceRecreateFlow asks for a new one. A delivery request opens the delivery flow host, as
 * OrderFlowFragments.showOrderRequest hosts each kind of request.
 */
fun FragmentManager.startCreateOrderFlow(
    orderRequest: OrderDraft,
    isFrontActivity: Boolean,
    forceRecreateFlow: Boolean,
    isAllowStartRoutePointSelection: Boolean,
) {
    if (!forceRecreateFlow && findFragmentByTag(TAG_CREATE_ORDER_FLOW) != null) return
    if (orderRequest is DeliveryUIOrderRequest) return OrderFlowFragments.showOrderRequest(this, orderRequest, false, !isFrontActivity, false)
    orderRequest as UIOrderRequest
    if (forceRecreateFlow) popBackStack(TAG_CREATE_ORDER_FLOW, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val transaction = beginTransaction()
        .replace(R.id.flFlowContainer, SuperappOrderFlowFragment.newInstance(orderRequest, isFromActiveOrder = !isFrontActivity), TAG_CREATE_ORDER_FLOW)
        .addToBackStack(TAG_CREATE_ORDER_FLOW)
    if (isAllowStartRoutePointSelection) transaction.setReorderingAllowed(true)
    transaction.commitAllowingStateLoss()
}
