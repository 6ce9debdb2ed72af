package orderutils

import app.address.OrderOptions
import app.address.UIAddress
import app.order.ui.UIOrderRequest
import app.order.ui.UiCarClass
import app.payments.PaymentMethod

/**
 * Builds the order request a new create-order flow starts from: pickup, destination, the chosen
 * product (when it is a ride class) and the payment method.
 */
class OrderRequestBuilder(private val product: OrderOptions?) {

    fun build(start: UIAddress?, finish: UIAddress, paymentMethod: PaymentMethod): UIOrderRequest = UIOrderRequest(
        paymentMethod = paymentMethod,
        startAddress = start,
        intermediateAndFinishRoutePoints = listOf(finish),
        selectedCarClass = product as? UiCarClass,
    )
}
