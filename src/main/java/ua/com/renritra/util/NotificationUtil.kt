/*
 * Builds the ongoing notification that shows the state of the user's active orders. The entry
 * point first registers the channel. It then sends a single order to a status-specific builder,
 * and any other count, including zero, to a summary builder. Every builder starts from the same
 * base builder on that channel and sets a tap intent that opens MainActivity with a path-based
 * URI. The builders for orders that have a driver also add call and SMS actions.
 */
package ua.com.renritra.util

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder

import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.isIdleActive
import ua.com.renritra.screen.flow.MainActivity

object NotificationUtil {

    /**
     * Returns null only when one order has a status that no builder handles. An empty list yields
     * a summary with a count of zero.
     */
    fun createActiveOrdersNotification(context: Context, activeOrders: List<ActiveOrder>): Notification? {
        createNotificationChannel(context)
        return if (activeOrders.size == 1) {
            buildOrderNotification(context, activeOrders[0])
        } else {
            buildMultipleOrdersNotification(context, activeOrders.size)
        }
    }

    /**
     * Channels exist only from Android O. Registering the same id again with the same values
     * leaves the channel unchanged, so this runs on every build. Low importance keeps these
     * updates silent.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("evrivel_channel_01", "Current orders status", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The idle check runs before the status switch, so an idle order gets the idle notification
     * whatever its status. Statuses other than accepted, arrived and processing give null.
     */
    private fun buildOrderNotification(context: Context, order: ActiveOrder): Notification? {
        return if (order.isIdleActive()) {
            buildDriverIdleNotification(context, order)
        } else {
            when (order.status) {
                "accepted" -> buildCarFoundNotification(context, order)
                "arrived" -> buildDriverArrivedNotification(context, order)
                "processing" -> buildLookingForCarNotification(context, order)
                else -> null
            }
        }
    }

    /**
     * Expects the order to carry both a driver and a vehicle, since both are dereferenced with !!.
     * The feed time goes into the title string first, and the hearing note then wraps that title.
     */
    private fun buildCarFoundNotification(context: Context, order: ActiveOrder): Notification? {
        val builder = createBaseNotificationBuilder(context)
            .setLargeIcon(decodeCarIcon(context))

        val title = context.getStringL(
            R.string.service_single_active_order_car_found_title,
            getOrderFeedTime(context, order)
        )

        builder.setContentTitle(getDriverInfoWithHearing(context, title, order.driver!!.disabilityType))
            .setContentText(getVehicleDescription(context, order))

        setOrderStatusIntent(builder, context, order)
        addCallAndSmsActions(builder, context, order)
        return builder.build()
    }

    private fun buildDriverArrivedNotification(context: Context, order: ActiveOrder): Notification {
        val builder = createBaseNotificationBuilder(context).setLargeIcon(decodeCarIcon(context))

        builder.setContentTitle(
            getDriverInfoWithHearing(
                context,
                context.getStringL(R.string.orders_registry_driver_arrived_to),
                order.driver!!.disabilityType
            )
        ).setContentText(getVehicleDescription(context, order))

        setOrderStatusIntent(builder, context, order)
        addCallAndSmsActions(builder, context, order)
        return builder.build()
    }

    /**
     * Uses the waiting-time icon instead of the car icon and otherwise matches the arrived
     * notification, including its need for a driver and a vehicle.
     */
    private fun buildDriverIdleNotification(context: Context, order: ActiveOrder): Notification? {
        val builder = createBaseNotificationBuilder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.service_time))

        builder.setContentTitle(
            getDriverInfoWithHearing(
                context,
                context.getStringL(R.string.orders_registry_driver_idle_on),
                order.driver!!.disabilityType
            )
        ).setContentText(getVehicleDescription(context, order))

        setOrderStatusIntent(builder, context, order)
        addCallAndSmsActions(builder, context, order)
        return builder.build()
    }

    /**
     * For deaf and hard-of-hearing drivers, the given text is wrapped in a format string that
     * carries the note. Any other type, or null, returns the text unchanged.
     */
    fun getDriverInfoWithHearing(context: Context, value: String, disabilityType: String?): String {
        return when (disabilityType) {
            "deaf" -> {
                context.getStringL(R.string.service_signle_active_order_deaf, value)
            }
            "hard_hearing" -> {
                context.getStringL(R.string.service_signle_active_order_hard_hearing, value)
            }
            else -> value
        }
    }

    /**
     * No call or SMS actions are added here. The text is the last route point's name and stays
     * unset when the route is null.
     */
    private fun buildLookingForCarNotification(context: Context, order: ActiveOrder): Notification {
        val builder = createBaseNotificationBuilder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_car))
            .setContentTitle(context.getStringL(R.string.service_single_active_order_looking_for_car_title))
            .setContentText(order.parameters.route?.getLastPointAddressName())

        setOrderStatusIntent(builder, context, order)
        return builder.build()
    }

    /**
     * The count is the title's format argument. A tap opens the notification center path rather
     * than one order's status.
     */
    private fun buildMultipleOrdersNotification(context: Context, orderCount: Int): Notification {
        val builder = createBaseNotificationBuilder(context)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_multiple_active_orders_logo
                )
            )
            .setContentTitle(context.getStringL(R.string.service_multiple_active_orders_title, orderCount))
            .setContentText(context.getStringL(R.string.service_multiple_active_orders_text))

        setNotificationCenterIntent(builder, context)
        return builder.build()
    }

    private fun decodeCarIcon(context: Context) =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_car)

    private fun setNotificationCenterIntent(builder: Builder, context: Context): Builder {
        val notificationIntent = createMainActivityIntent(context)
        notificationIntent.data = Uri.Builder()
            .scheme("http")
            .path("/notification_center")
            .build()
        // Request code 0 with no flags returns an existing PendingIntent when an equal intent was
        // already registered. The URI data takes part in that match.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, 0))
        return builder
    }

    private fun setOrderStatusIntent(builder: Builder, context: Context, order: ActiveOrder): Builder {
        val notificationIntent = createMainActivityIntent(context)
        // Produces data such as http:/status?oouid=<order UID>, so each order id gives a distinct
        // intent and PendingIntent.
        notificationIntent.data = Uri.Builder()
            .scheme("http")
            .path("/status")
            .appendQueryParameter("oouid", order.UID)
            .build()
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, 0))
        return builder
    }

    private fun createMainActivityIntent(context: Context) = Intent(context, MainActivity::class.java)

    /**
     * Actions are added only on Android M and later, and only when the driver has a phone. Drivers
     * with hearing disabilities get the SMS action but no call action. Both PendingIntents use
     * request code 1 with FLAG_UPDATE_CURRENT, so a matching earlier PendingIntent is updated
     * instead of kept as it was.
     */
    private fun addCallAndSmsActions(builder: Builder, context: Context, order: ActiveOrder): Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val phone = order.driver!!.phone

            if (phone != null) {
                if (!order.driver!!.hasHearingDisabilities()) {
                    val callIntent = callIntent(phone)
                    builder.addAction(
                        0,
                        context.getStringL(R.string.orders_call),
                        PendingIntent.getActivity(
                            context,
                            1,
                            callIntent,
                            FLAG_UPDATE_CURRENT
                        )
                    )
                }

                val smsIntent = smsIntent(phone)
                builder.addAction(
                    1,
                    context.getStringL(R.string.orders_sent),
                    PendingIntent.getActivity(
                        context,
                        1,
                        smsIntent,
                        FLAG_UPDATE_CURRENT
                    )
                )
            }
        }
        return builder
    }

    /**
     * Posts to the channel id registered in createNotificationChannel and hides the timestamp.
     */
    private fun createBaseNotificationBuilder(context: Context) =
        NotificationCompat.Builder(context, "evrivel_channel_01")
            .setSmallIcon(R.drawable.ic_push)
            .setShowWhen(false)

    /**
     * Expects a vehicle on the order, and the text comes from the vehicle's own string
     * representation.
     */
    private fun getVehicleDescription(context: Context, order: ActiveOrder): String {
        val registeredVehicle = order.vehicle!!
       return  registeredVehicle.getStringRepresentation(context)
    }
}
