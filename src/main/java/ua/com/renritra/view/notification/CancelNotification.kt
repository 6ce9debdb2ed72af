package ua.com.renritra.view.notification

/**
 * Sent through the Notificator to take back the notifications of [notificationClass]: the one on
 * screen closes and those waiting are dropped.
 */
class CancelNotification(
    val notificationClass: Class<out NotificationBroadcastView.Notification>
) : NotificationBroadcastView.Notification()
