/*
 * Turns a GPS push payload, given as a JSON string, into a driver location event for the
 * notification pipeline. process parses the payload with Gson, copies the coordinates and bearing
 * into a DriverLocation, and wraps it with the prepared order uid in a Gps notification type,
 * without building any platform notification.
 */
package ua.com.renritra.service.notification.types

import android.content.Context

import com.google.gson.Gson

import ua.com.renritra.data.remote.rest.response.notification.GpsNotificationResponse
import ua.com.renritra.data.util.model.prepareOrderUID
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.service.notification.NotificationBuilder
import ua.com.renritra.service.notification.NotificationReceiver
import ua.com.renritra.service.notification.NotificationType

class GpsDriverLocationNotificationBuilder(
        private val gson: Gson,
        private val data: String
) : NotificationBuilder {

    private fun prepareOrderUid(orderUid: String): String = prepareOrderUID(orderUid)

    override fun process(context: Context): NotificationReceiver {
        val notification = gson.fromJson(data, GpsNotificationResponse::class.java)
        val event = DriverLocation(
                "0",
                latitude = notification.tdLat,
                longitude = notification.tdLng,
                heading = notification.gpsBearing
        )

        // The two trailing nulls leave the receiver with no visible notification and no uid, so
        // only the type carries the location event.
        return NotificationReceiver(NotificationType.Gps(event, prepareOrderUid(notification.orderUid)), null, null)
    }
}
