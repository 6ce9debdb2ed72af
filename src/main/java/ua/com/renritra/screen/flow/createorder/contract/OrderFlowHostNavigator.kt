/*
 * Declares the screen changes the order-creation host can perform, from editing route points and
 * picking rider, time, payment and options to closing the flow or opening an active order. Several
 * methods take a View and a transition name along with the request.
 */
package ua.com.renritra.screen.flow.createorder.contract

import android.view.View
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import java.util.Date

interface OrderFlowHostNavigator {
    fun editMultiRoutePoints(orderRequest: UIOrderRequest, orderPrice: Int, sharedView: View)
    fun selectEvvaRia(rider: UIRider)
    /**
     * openMode is a free-form String, and the helper passes constants such as
     * SELECT_START_ROUTE_POINT; the defaults let callers omit the current address and the
     * start-point flag.
     */
    fun selectDestinationPlace(sharedView: View, rootViewTransitionName: String, openMode: String, fromMainScreen: Boolean = false, currentAddress: UIAddress? = null, isStartRoutePoint: Boolean = false)
    fun addFinishRoutePoint(sharedView: View)
    fun selectDeliveryCarType(itemPrev: UICarClass, item: UICarClass)
    fun selectCommentForDriver(comment: String?)
    fun selectOrderTime(orderDate: Date? = null, carClass: UICarClass?)
    fun selectPaymentType()
    fun clickEntrance(sharedView: View, rootViewTransitionName: String, startRoutePoint: UIAddress)
    fun closeOrderFlow()
    fun showPoolChecklist()
    fun openActiveOrder(activeOrder: ActiveOrder, uiOrderRequest: UIOrderRequest, isDuplicate: Boolean)
    fun showPayDebtActivity()
    fun selectOrderOptions(currentOptions: UIOrderOptions)

    interface OrderFlowHostNavigatorProvider {
        fun provideOrderFlowHostNavigator(): OrderFlowHostNavigator
    }
}
