package orderutil

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.order.model.DeliveryActiveOrder
import app.ride.Driver
import app.ride.Vehicle
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.util.getStringL

/**
 * The text a rider shares about a trip: its time, the car, the driver's phone, the support number
 * and the shared order id (from the share request when the new link is on, else the order uid).
 */
fun getSharedTripMessage(
    context: Context,
    order: RideHailingActiveOrder,
    sharedUid: String,
    supportPhone: String,
    isNewShareTripLink: Boolean
): String = sharedTripMessage(
    context, order.creationTime, order.vehicle, order.driver, order.realOrderUid,
    sharedUid, supportPhone, isNewShareTripLink
)

/** The same text for a delivery order. */
fun getSharedTripMessage(
    context: Context,
    order: DeliveryActiveOrder,
    sharedUid: String,
    supportPhone: String,
    isNewShareTripLink: Boolean
): String = sharedTripMessage(
    context, order.creationTime, order.vehicle, order.driver, order.realOrderUid,
    sharedUid, supportPhone, isNewShareTripLink
)

private fun sharedTripMessage(
    context: Context,
    creationTime: Date,
    vehicle: Vehicle?,
    driver: Driver?,
    realOrderUid: String?,
    sharedUid: String,
    supportPhone: String,
    isNewShareTripLink: Boolean
): String {
    val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(creationTime)
    return String.format(
        context.getStringL(R.string.order_share_message_android),
        time,
        vehicle?.licensePlate ?: "",
        "${vehicle?.make ?: ""} ${vehicle?.model ?: ""},",
        "${vehicle?.color ?: ""} ${driver?.phone ?: ""}",
        supportPhone,
        if (isNewShareTripLink) sharedUid else realOrderUid ?: sharedUid
    )
}
