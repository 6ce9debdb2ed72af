package app.address

import app.payments.PaymentMethod
import entities.OrderDraft

/**
 * What every order request carries (app.order.ui.UIOrderRequest): payment, route, entrance,
 * comment, time, the chosen car class and the cost. A ride's order draft, as a delivery's DeliveryUIOrderRequest is one.
 */
abstract class AbstractOrderRequest : OrderDraft {
    abstract var paymentMethod: PaymentMethod
    abstract var startAddress: UIAddress?
    abstract var intermediateAndFinishRoutePoints: List<UIAddress>
    abstract var entrance: Int
    abstract var orderCommentForDriver: String?
    abstract var orderTime: OrderTime
    abstract val carClass: OrderOptions?

    abstract fun getOrderCostValue(): Int
}
