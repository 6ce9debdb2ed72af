/*
 * Exposes the stream of notification kinds for one active order, keyed by its id; loadOrdersById
 * only wraps the id in Param.
 */
package app.timer

import app.order4.NotificationKind
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade

class OrderSectionLoader(private val activeOrderSection: OrderFacade.OrderActiveApi) {

    fun loadOrders(param: Param): Observable<List<NotificationKind>> = activeOrderSection.observeOrderNotificationKinds(param.orderId)

    data class Param(val orderId: String)

    fun loadOrdersById(orderId: String): Observable<List<NotificationKind>> = loadOrders(Param(orderId))
}
