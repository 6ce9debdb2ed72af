package notifications

import android.os.Bundle
import ua.com.evrivel.core.notification.NotificationBroadcastView

/**
 * An in-app notification about an order, shown to the rider while a screen is open; extras carry
 * the push data it came from.
 */
abstract class AppNotification(open val extras: Bundle? = null) : NotificationBroadcastView.NotificationViewModel()
