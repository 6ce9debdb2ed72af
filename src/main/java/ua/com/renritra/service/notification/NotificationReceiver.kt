/*
 * Pairs a notification's kind with optional display data and an optional push identifier.
 */
package ua.com.renritra.service.notification

data class NotificationReceiver(
    val notificationType: NotificationType,
    val platformNotification: PlatformNotification?,
    val pushUid: String?
)
