package orders

import app.order4.OrderSystem
import app.ride.Driver
import app.ride.Vehicle
import ua.com.renritra.domain.models.order.create.Route
import java.util.Date

/**
 * An order seen through its share link or from the feedback screen: what SharedOrderMapper builds
 * from the shared order details.
 */
data class SharedOrder(
    val cancellationReason: String?,
    val createdAt: Date,
    val pickupTime: Date,
    val status: String,
    val shareUid: String,
    val driver: Driver?,
    val vehicle: Vehicle?,
    val route: Route,
    val orderProductType: String,
    val debtAmountCoins: Long?,
    val expiryAge: Int,
    val locatedRecipientName: String,
    val locatedRecipientPhone: String,
    val orderSystem: OrderSystem
)
