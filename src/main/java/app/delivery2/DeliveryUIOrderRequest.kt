package app.delivery2

import app.address.OrderTime
import app.address.PaymentMethod2
import app.address.UIAddress
import app.delivery.selection.DeliveryUICarClass

/**
 * A delivery order being put together: payment, pickup and its entrance, the drop-off points, the
 * chosen car class, the cost last calculated for it, the order time and the comment for the driver.
 */
data class DeliveryUIOrderRequest(
    var paymentMethod: PaymentMethod2,
    var startAddress: UIAddress?,
    var entrance: Int = 0
) {
    val intermediateRoutePoints: MutableList<UIAddress> = arrayListOf()
    var carClass: DeliveryUICarClass? = null
    var orderCost: DeliveryUIOrderCost? = null
    var orderTime: OrderTime? = null
    var orderCommentForDriver: String? = null
}
