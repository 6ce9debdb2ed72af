package app.timer

import app.order4.NotificationKind
import io.reactivex.rxjava3.core.q_2
import order4.OrderFacade

class OrderSectionLoader(private val activeOrderSection: OrderFacade.OrderActiveApi) {

    /**
     * Only the order id from Param is forwarded; the result is the facade's stream unchanged.
     */
    fun loadOrders(param: Param): q_2<List<NotificationKind>> = activeOrderSection.getActiveOrders(orderId = param.orderId)

    data class Param(val orderId: String)

    fun loadOrdersById(orderId: String): q_2<List<NotificationKind>> = loadOrders(Param(orderId))
}
