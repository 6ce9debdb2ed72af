/*
 * Holds a push's type, optional platform notification and optional push uid.
 */
package app.push

data class NotificationReceiver(
    val notificationType: PushType,
    val platformNotification: PlatformNotification?,
    val pushUid: String?
)
