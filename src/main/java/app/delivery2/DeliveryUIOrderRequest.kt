package app.delivery2

import app.address.OrderTime
import app.address.PaymentMethod2
import app.address.UIAddress
import app.chat.party.DeliveryInfo
import app.delivery.selection.DeliveryUICarClass

/**
 * A delivery order being put together: payment, pickup and its entrance, the drop-off points, the
 * chosen car class, the cost last calculated for it, the order time, the comment for the driver, the
 * agreed cost and the recipient.
 */
data class DeliveryUIOrderRequest(
    var paymentMethod: PaymentMethod2,
    var startAddress: UIAddress?,
    var entrance: Int = 0,
    val cost: Cost? = null,
    val recipient: Recipient? = null
) {
    /** The price the rider agreed to for the order, in whole units; the active order screen keeps it current. */
    data class Cost(var value: Int)

    /** Who receives the delivery; isToDoor tells a to-the-door delivery from one to the address. */
    data class Recipient(val isToDoor: Boolean)

    val intermediateRoutePoints: MutableList<UIAddress> = arrayListOf()
    var carClass: DeliveryUICarClass? = null
    var orderCost: DeliveryUIOrderCost? = null
    var orderTime: OrderTime? = null
    var orderCommentForDriver: String? = null

    /** The route once the pickup is set: the pickup, then the other points; null before that. */
    val routePoints: List<UIAddress>?
        get() = startAddress?.let { listOf(it) + intermediateRoutePoints }

    /** Sender and recipient as the car class carries them (the info step merges them in); null without a car class. */
    val contactInfo: DeliveryInfo?
        get() = carClass?.let { DeliveryInfo(it.toDoorByDoor, it.sender, it.recipient) }
}
