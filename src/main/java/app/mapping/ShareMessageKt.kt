/*
 * Builds the text for sharing an active ride by filling a localized template with the ride time,
 * licence plate, make and model, colour with an optional driver phone, the support phone and the
 * share uid.
 */
package app.mapping

import android.content.Context
import app.localization.LocalizedStrings
import app.ride.Vehicle
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

fun buildShareMessage(
    context: Context,
    activeOrder: RideHailingActiveOrder,
    sharedUid: String,
    supportPhone: String,
    withShareId: Boolean
): String {
    val shareMessageRes = if (withShareId) R.string.order_share_with_share_id_message_android else R.string.order_share_message_android
    // Requires a non-null vehicle; a null vehicle throws here before any text is built.
    val vehicle = activeOrder.vehicle!!
    // A missing driver phone is left out, so only the vehicle colour is printed.
    val driverPhone = activeOrder.driver?.phone

    return String.format(
        LocalizedStrings.getLocalizedString(context, shareMessageRes),
        OrderTimeFormatter.formatFeedTimeOnly(activeOrder),
        vehicle.licensePlate,
        formatVehicle(vehicle),
        if (driverPhone != null) "${vehicle.color} $driverPhone" else "${vehicle.color}",
        supportPhone,
        sharedUid
    )
}

/**
 * The trailing comma is part of the result, so the colour argument that follows in the template
 * reads after it.
 */
private fun formatVehicle(vehicle: Vehicle): String =
    vehicle.make + " " + vehicle.model + ","
