/*
 * Fills a localized template with trip details and hands the resulting text to the share launcher.
 * The arguments go in this order: feed time, plate, make and model, color plus driver phone,
 * support phone, order uid.
 */
@file:JvmName("ShareTripUtilKt")

package ua.com.renritra.util

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.Vehicle
import ua.com.renritra.screen.common.Launcher

private fun formatVehicle(vehicle: Vehicle) = "${vehicle.make} ${vehicle.model},"

fun shareTrip(context: Context, activeOrder: ActiveOrder, orderUid: String, supportPhone: String) {
    // The !! throws when the order has no vehicle.
    val vehicle = activeOrder.vehicle!!
    val message = String.format(context.getStringL(R.string.order_share_message_android),
        getOrderFeedTimeOnly(activeOrder),
        vehicle.licensePlate,
        formatVehicle(vehicle),
        "${vehicle.color} ${activeOrder.driver?.phone}",
        supportPhone,
        orderUid
    )
    Launcher.startShareActivity(context, message)
}
