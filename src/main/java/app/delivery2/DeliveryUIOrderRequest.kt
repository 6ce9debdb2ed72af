package app.delivery2

import app.address.OrderOptions
import app.address.OrderRequest
import app.address.OrderTime
import app.address.PaymentMethod2
import app.address.UIAddress
import app.chat.party.DeliveryInfo
import app.delivery.selection.DeliveryUICarClass
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A delivery order being put together: payment, pickup and its entrance, the drop-off points, the
 * chosen car class, the cost last calculated for it, the order time, the comment for the driver, the
 * agreed cost and the recipient.
 */
@Parcelize
data class DeliveryUIOrderRequest(
    var paymentMethod: PaymentMethod2,
    var startAddress: UIAddress?,
    var entrance: Int = 0,
    val cost: Cost? = null,
    val recipient: Recipient? = null,
    val intermediateRoutePoints: MutableList<UIAddress> = arrayListOf(),
    var carClass: DeliveryUICarClass? = null,
    var orderTime: OrderTime? = null,
    var orderCommentForDriver: String? = null
) : OrderRequest(), Parcelable {
    /** The price the rider agreed to for the order, in whole units; the active order screen keeps it current. */
    @Parcelize
    data class Cost(var value: Int) : Parcelable

    /** Who receives the delivery; isToDoor tells a to-the-door delivery from one to the address. */
    @Parcelize
    data class Recipient(val isToDoor: Boolean) : Parcelable

    @IgnoredOnParcel
    var orderCost: DeliveryUIOrderCost? = null

    override val startPoint: UIAddress?
        get() = startAddress

    override val intermediatePoints: List<UIAddress>
        get() = intermediateRoutePoints

    override val delivery: OrderOptions
        get() = carClass!!

    override val payment: PaymentMethod2
        get() = paymentMethod

    /** A delivery has no ride service class. */
    override val serviceClass: Int
        get() = 0

    override val comment: String
        get() = orderCommentForDriver.orEmpty()

    /** The first point becomes the pickup, the rest the drop-off points. */
    override fun setPoints(points: List<UIAddress>) {
        startAddress = points.firstOrNull()
        intermediateRoutePoints.clear()
        intermediateRoutePoints.addAll(points.drop(1))
    }

    /** The route once the pickup is set: the pickup, then the other points; null before that. */
    val routePoints: List<UIAddress>?
        get() = startAddress?.let { listOf(it) + intermediateRoutePoints }

    /** Sender and recipient as the car class carries them (the info step merges them in); null without a car class. */
    val contactInfo: DeliveryInfo?
        get() = carClass?.let { DeliveryInfo(it.toDoorByDoor, it.sender, it.recipient) }
}
