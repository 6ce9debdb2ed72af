package notificationviews

import pushnotifications.ChatMessageNotification
import pushnotifications.DiscountNotification
import pushnotifications.DriverArrivedNotification
import pushnotifications.DriverDelayedNotification
import pushnotifications.DriverFoundNotification
import pushnotifications.OrderCanceledNotification
import pushnotifications.PriceChangedNotification
import pushnotifications.RideFinishedNotification
import pushnotifications.RideStartedNotification
import pushnotifications.RouteChangedNotification
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.view.DriverArrivingNotification

/**
 * The order notifications the main screen shows on top of the global ones.
 */
fun notificationViewClasses(): List<Class<out NotificationBroadcastView.NotificationViewModel>> = listOf(
    DriverFoundNotification::class.java,
    DriverArrivedNotification::class.java,
    DriverDelayedNotification::class.java,
    DriverArrivingNotification::class.java,
    RideStartedNotification::class.java,
    RideFinishedNotification::class.java,
    OrderCanceledNotification::class.java,
    PriceChangedNotification::class.java,
    RouteChangedNotification::class.java,
    DiscountNotification::class.java,
    ChatMessageNotification::class.java,
)
