/*
 * Builds share-order text by filling a localized template with the order clock, plate, vehicle
 * color and model, driver name and phone, support phone and shared uid.
 */
package app.order.text

import android.content.Context
import app.localization.getLocalizedString
import app.order.model.DeliveryActiveOrder
import app.resources.ResourceIds
import app.ride.Vehicle

fun formatOrderMessage(
    context: Context,
    activeOrder: DeliveryActiveOrder,
    sharedUid: String,
    supportPhone: String,
    alternative: Boolean
): String {
    val screenResId =
        if (alternative) ResourceIds.shareOrderMessageAlternative else ResourceIds.shareOrderMessage
    // Throws when the order has no vehicle. A missing driver yields an empty string after trim.
    val vehicle: Vehicle = activeOrder.vehicle!!

    return String.format(
        context.getLocalizedString(screenResId),
        activeOrder.formatOrderClock(false),
        vehicle.licensePlate,
        vehicle.formatAddress(),
        "${activeOrder.driver?.name.orEmpty()} ${activeOrder.driver?.phone.orEmpty()}".trim(),
        supportPhone,
        sharedUid
    )
}

private fun Vehicle.formatAddress(): String = "$color $model,"
