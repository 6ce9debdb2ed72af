/*
 * Builds the order notifications: one for an order whose car search is taking long, and one
 * summarizing the user's active orders. Every builder starts from the same base (small icon, no
 * timestamp), and each public entry point registers its notification channel on Android O and
 * later before building. Taps and action buttons open MainActivity with an http URI whose path is
 * /status or /notification_center. For /status the query carries the order uid and order system,
 * and buttons also add an action name, so MainActivity can tell them apart. Action buttons are
 * added only on Android M and later.
 */
package app.mapping

import app.order4.OrderSystem
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ride.ActiveOrder
import app.extras.IntentExtras
import app.localization.LocalizedStrings
import app.push.getPendingIntentUpdateCurrentFlag
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity

internal object ActiveOrderNotifier {

    /**
     * The channel is registered first so the notification has a channel to post to on Android O
     * and later. The long-waiting channel is high importance, and VISIBILITY_PUBLIC shows the full
     * content on the lock screen.
     */
    fun buildLongWaitingNotification(context: Context, orderUid: String, orderSystem: OrderSystem): Notification {
        createLongWaitingChannel(context)

        val builder = createBaseNotificationBuilder(context, CHANNEL_LONG_WAITING_ID)
                .setContentTitle(LocalizedStrings.getLocalizedString(context, R.string.long_search_push_notification_title))
                .setStyle(NotificationCompat.BigTextStyle().bigText(
                        LocalizedStrings.getLocalizedString(context, R.string.long_search_push_notification_description)))
                .setVisibility(Notification.VISIBILITY_PUBLIC)

        // The tap action is set first, then the change-price and cancel buttons are layered onto
        // the same builder.
        return addChangePriceAndCancelActions(
                setSingleOrderClickAction(builder, context, orderUid, orderSystem), context, orderUid, orderSystem)
                .build()
    }

    /**
     * Returns the single-order notification when the list holds exactly one order, and the summary
     * with the count otherwise. An empty list also takes the summary branch, giving a count of 0.
     * Null can come back only from the single-order path.
     */
    fun buildActiveOrdersNotification(context: Context, activeOrders: List<ActiveOrder>): Notification? {
        createActiveOrdersChannel(context)

        return if (activeOrders.size == 1) {
            buildActiveOrderNotification(context, activeOrders[0])
        } else {
            buildMultipleOrdersNotification(context, activeOrders.size)
        }
    }

    /**
     * isIdleActive is tested before isProcessing, so an order with both flags gets the driver
     * notification. With neither flag the result is null and there is nothing to post.
     */
    private fun buildActiveOrderNotification(context: Context, activeOrder: ActiveOrder): Notification? {
        return when {
            activeOrder.isIdleActive -> buildSingleOrderNotification(context, activeOrder)
            activeOrder.isProcessing -> buildLookingForCarNotification(context, activeOrder)
            else -> null
        }
    }

    /**
     * The title is the idle-driver text passed through buildDriverInfoText with the driver's
     * disability type, and the body is the vehicle line. Call and SMS buttons are added after the
     * tap action.
     */
    private fun buildSingleOrderNotification(context: Context, activeOrder: ActiveOrder): Notification {
        return createBaseNotificationBuilder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.service_time))
                .setContentTitle(buildDriverInfoText(context,
                        LocalizedStrings.getLocalizedString(context, R.string.orders_registry_driver_idle_on),
                        activeOrder.driverInfo.disabilityType))
                .setContentText(buildCarInfoText(context, activeOrder))
                .run { setSingleOrderClickAction(this, context, activeOrder.orderUid, activeOrder.orderSystem) }
                .run { addCallAndSendActions(this, context, activeOrder) }
                .build()
    }

    /**
     * Only the exact values "deaf" and "hard_hearing" pick a format string that embeds
     * driverInfoText. Null or any other value returns the text unchanged.
     */
    fun buildDriverInfoText(context: Context, driverInfoText: String, disabilityType: String?): String {
        return when (disabilityType) {
            "deaf" -> LocalizedStrings.getLocalizedFormattedString(context, R.string.service_signle_active_order_deaf, driverInfoText)
            "hard_hearing" -> LocalizedStrings.getLocalizedFormattedString(context, R.string.service_signle_active_order_hard_hearing, driverInfoText)
            else -> driverInfoText
        }
    }

    /**
     * The body is the last route point's address name. Unlike the idle-driver notification, it
     * gets no call or SMS buttons.
     */
    private fun buildLookingForCarNotification(context: Context, activeOrder: ActiveOrder): Notification {
        return createBaseNotificationBuilder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_car))
                .setContentTitle(LocalizedStrings.getLocalizedString(context, R.string.service_single_active_order_looking_for_car_title))
                .setContentText(activeOrder.routeInfo.lastRoutePointAddressName)
                .run { setSingleOrderClickAction(this, context, activeOrder.orderUid, activeOrder.orderSystem) }
                .build()
    }

    /**
     * Carries no order uid, so the tap opens the /notification_center target rather than one
     * order's status.
     */
    private fun buildMultipleOrdersNotification(context: Context, ordersCount: Int): Notification {
        return createBaseNotificationBuilder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_multiple_active_orders_logo))
                .setContentTitle(LocalizedStrings.getLocalizedFormattedString(context,
                        R.string.service_multiple_active_orders_title, ordersCount))
                .setContentText(LocalizedStrings.getLocalizedString(context, R.string.service_multiple_active_orders_text))
                .run { setNotificationCenterClickAction(this, context) }
                .build()
    }

    /**
     * Points the tap at MainActivity with an http URI on path /status carrying oouid and
     * order_system query parameters, which Uri.Builder encodes.
     */
    private fun setSingleOrderClickAction(
            builder: NotificationCompat.Builder,
            context: Context,
            orderUid: String,
            orderSystem: OrderSystem
    ): NotificationCompat.Builder {
        val mainIntent = createMainActivityIntent(context)
        val statusUri = Uri
                .Builder()
                .scheme("http")
                .path("/status")
                .appendQueryParameter("oouid", orderUid)
                .appendQueryParameter("order_system", orderSystem.value)
                .build()
        mainIntent.data = statusUri
        // Request code 0 is also used by the notification-center and change-price PendingIntents.
        // PendingIntent matching compares intent data, so the differing URIs keep them apart.
        val mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, getPendingIntentFlags())

        builder.setContentIntent(mainPendingIntent)
        return builder
    }

    private fun setNotificationCenterClickAction(builder: NotificationCompat.Builder, context: Context): NotificationCompat.Builder {
        val mainIntent = createMainActivityIntent(context)
        val statusUri = Uri
                .Builder()
                .scheme("http")
                .path("/notification_center")
                .build()
        mainIntent.data = statusUri
        val mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, getPendingIntentFlags())

        builder.setContentIntent(mainPendingIntent)
        return builder
    }

    /**
     * Below M the builder is returned unchanged. The two buttons use request codes 0 and 1 and
     * differ in their action query parameter. Icon 0 means the actions carry no icon.
     */
    private fun addChangePriceAndCancelActions(
            builder: NotificationCompat.Builder,
            context: Context,
            orderUid: String,
            orderSystem: OrderSystem
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val changePriceIntent = buildChangePriceIntent(context, orderUid, orderSystem)
            val cancelOrderIntent = buildCancelOrderIntent(context, orderUid, orderSystem)
            val changeActionTitle = LocalizedStrings.getLocalizedString(context, R.string.long_search_push_notification_action_change_price)
            val cancelActionTitle = LocalizedStrings.getLocalizedString(context, R.string.long_search_push_notification_action_cancel)

            builder.addAction(NotificationCompat.Action.Builder(0, changeActionTitle,
                    PendingIntent.getActivity(context, 0, changePriceIntent, getPendingIntentUpdateCurrentFlag())).build())
            builder.addAction(NotificationCompat.Action.Builder(0, cancelActionTitle,
                    PendingIntent.getActivity(context, 1, cancelOrderIntent, getPendingIntentUpdateCurrentFlag())).build())
            return builder
        }
        return builder
    }

    /**
     * Same /status target as the plain tap, plus action=action_change_order_price, so the receiver
     * can tell this button from a tap on the notification body.
     */
    private fun buildChangePriceIntent(context: Context, orderUid: String, orderSystem: OrderSystem): Intent {
        val intent = createMainActivityIntent(context)
        intent.data = Uri
                .Builder()
                .scheme("http")
                .path("/status")
                .appendQueryParameter("oouid", orderUid)
                .appendQueryParameter("action", "action_change_order_price")
                .appendQueryParameter("order_system", orderSystem.value)
                .build()
        return intent
    }

    /**
     * Identical to the change-price intent except for action=action_cancel_order.
     */
    private fun buildCancelOrderIntent(context: Context, orderUid: String, orderSystem: OrderSystem): Intent {
        val intent = createMainActivityIntent(context)
        intent.data = Uri
                .Builder()
                .scheme("http")
                .path("/status")
                .appendQueryParameter("oouid", orderUid)
                .appendQueryParameter("action", "action_cancel_order")
                .appendQueryParameter("order_system", orderSystem.value)
                .build()
        return intent
    }

    /**
     * The !! throws NullPointerException when the driver has no vehicle.
     * buildSingleOrderNotification reaches this for every idle-active order, so those orders need
     * a vehicle set.
     */
    private fun buildCarInfoText(context: Context, activeOrder: ActiveOrder): String {
        return CarImageHelper.getVehicleAddressLine(activeOrder.driverInfo.vehicle!!, context)
    }

    /**
     * Both buttons require Android M or later and a non-null phone; otherwise the builder comes
     * back unchanged. The call and SMS PendingIntents both use request code 1.
     */
    private fun addCallAndSendActions(builder: NotificationCompat.Builder, context: Context, activeOrder: ActiveOrder):
            NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activeOrder.driverInfo.phone?.let {
                // A driver with a hearing disability gets no call button; SMS is still added.
                if (!activeOrder.driverInfo.hasHearingDisabilities) {
                    val callIntent = IntentExtras.createDialIntent(it)
                    builder.addAction(0, LocalizedStrings.getLocalizedString(context, R.string.orders_call),
                            PendingIntent.getActivity(context, 1, callIntent,
                                    getPendingIntentUpdateCurrentFlag()))
                }
                val sendMessageIntent = IntentExtras.createSmsIntent(it)
                builder.addAction(0, LocalizedStrings.getLocalizedString(context, R.string.orders_sent),
                        PendingIntent.getActivity(context, 1, sendMessageIntent,
                                getPendingIntentUpdateCurrentFlag()))
                return builder
            }
        }
        return builder
    }

    /**
     * Defaults to the active-orders channel; only the long-waiting notification passes its own
     * channel ID.
     */
    private fun createBaseNotificationBuilder(context: Context, channelId: String = CHANNEL_ACTIVE_ORDERS_ID):
            NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_push)
                .setShowWhen(false)                                         // Hide notification timestamp
    }

    /**
     * Runs before every active-orders build. Re-registering an existing channel ID keeps the
     * importance it already has, so repeated calls only refresh the name. The channel name is a
     * fixed English string, not a localized one.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createActiveOrdersChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    CHANNEL_ACTIVE_ORDERS_ID,
                    "Current orders status",
                    NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * High importance, unlike the active-orders channel. As with that channel, a channel that
     * already exists keeps its existing importance.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createLongWaitingChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    CHANNEL_LONG_WAITING_ID,
                    "Long Waiting Notification",
                    NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createMainActivityIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    /**
     * FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents on API 31 and later.
     * Below 23 no flags are passed.
     */
    private fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }

    /**
     * A changed ID registers a new channel, and the old channel stays in system settings with the
     * user's choices.
     */
    private const val CHANNEL_ACTIVE_ORDERS_ID = "evrivel_channel_01"
    private const val CHANNEL_LONG_WAITING_ID = "evrivel_channel_02"
}
