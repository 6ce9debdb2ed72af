package ua.com.renritra.view

import android.os.Bundle
import notifications.AppNotification

/**
 * The driver is on the way to a pickup or drop-off point of the order; extras hold the order uid
 * under the notification key.
 */
class DriverArrivingNotification(
    val orderUid: String,
    val orderStatus: String,
    val driverName: String,
) : AppNotification(Bundle().apply {
    putString("oouid", orderUid)
    putString("message", driverName)
})
