package orderutils

import app.address.OrderOptions
import app.address.UIAddress
import app.delivery.selection.DeliveryUICarClass
import app.delivery2.DeliveryUIOrderRequest
import app.order.ui.UIOrderRequest
import app.order.ui.UiCarClass
import app.payments.PaymentMethod
import app.places.PlaceMapper
import entities.OrderDraft

/**
 * Builds the order request a new create-order flow starts from: pickup, destination, the chosen
 * product and the payment method. A delivery product gives a delivery request (the drop-off its
 * route point after the pickup, as the delivery info screen builds it), any other a ride request
 * (with the product when it is a ride class).
 */
class OrderRequestBuilder(private val product: OrderOptions?) {

    fun build(start: UIAddress?, finish: UIAddress, paymentMethod: PaymentMethod): OrderDraft =
        if (product is DeliveryUICarClass) DeliveryUIOrderRequest(
            paymentMethod = PlaceMapper.map(paymentMethod),
            startAddress = start,
            entrance = start?.entrance ?: 0,
            intermediateRoutePoints = arrayListOf(finish),
            carClass = product,
            orderCommentForDriver = start?.comment,
        ) else UIOrderRequest(
            paymentMethod = paymentMethod,
            startAddress = start,
            intermediateAndFinishRoutePoints = listOf(finish),
            selectedCarClass = product as? UiCarClass,
        )
}
