/*
 * Declares the callbacks through which active order screens hand the rider's actions back to their
 * host. Most calls name the order by its uid, and several also pass the OrderSystem the order
 * belongs to.
 */
package activeorders

import androidx.fragment.app.Fragment
import app.order4.OrderAction
import orderdetails.DropoffPoint
import app.order4.OrderSystem
import app.order.ui.UIOrderRequest

/**
 * Actions from the active order screens, handled by the activity that hosts the order flow.
 */
interface ActiveOrderListener {
    fun repeatOrder(uiOrderRequest: UIOrderRequest)
    /**
     * The new price is a whole Int, sent with the currency symbol to show beside it.
     */
    fun changePrice(orderUid: String, price: Int, currencySymbol: String)
    fun changePayment(orderUid: String)
    fun onActiveOrderClick(orderUid: String, orderSystem: OrderSystem)
    fun onActiveOrderBackClick()
    fun openCancelOrder(orderUid: String, orderSystem: OrderSystem)
    fun openOrderReceipt(orderUid: String)
    fun rateDriver(orderUid: String, rate: Int, orderSystem: OrderSystem)
    fun onRateDriverClick(orderUid: String, rate: Int, orderSystem: OrderSystem)
    fun openRateDelivery(orderUid: String)
    fun resetFlow()
    fun onFlowClosed()
    fun onFlowFinished()
    /**
     * Nullable, so callers must handle a host that has no fragment showing.
     */
    val currentFragment: Fragment?
    fun openOrderDetails(orderUid: String, action: OrderAction?, orderSystem: OrderSystem)
    fun selectPickupForDropoff(dropoffPoint: DropoffPoint)
    fun setPendingDropoffPoint(dropoffPoint: DropoffPoint)
}
