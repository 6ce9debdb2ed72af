/*
 * Builds the notification shown for a push and the action run when it is tapped.
 * createNotificationBuilder sets the texts, style, colour, icon and priority, then gets its tap
 * action from buildPendingIntent. buildPendingIntent copies the notification's bundle into a
 * MainActivity intent tagged by resolveLaunchType.
 */
package ua.com.renritra.service.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat

import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.util.bundle.setLaunchType

const val NOTIFICATION_HEADER = "Evrivel"

fun MessagingService.createNotificationBuilder(
    context: Context,
    platform: PlatformNotification,
    type: NotificationType,
    @ColorInt notificationColor: Int
): NotificationCompat.Builder = NotificationCompat.Builder(context, platform.channelId)
    .setContentTitle(platform.title ?: NOTIFICATION_HEADER)
    .setContentText(platform.message).setAutoCancel(true)
    .apply {
        // Big-text style is set only above API level M, so older devices keep the collapsed text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setStyle(NotificationCompat.BigTextStyle())
        }
        setColor(notificationColor)
        setSmallIcon(R.drawable.ic_push)
        setPriority(NotificationCompat.PRIORITY_HIGH)
        setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        setContentIntent(buildPendingIntent(context, platform, type))
    }

private fun buildPendingIntent(
    context: Context,
    platformNotification: PlatformNotification,
    notificationType: NotificationType
): PendingIntent {
    val intent = Intent(context.applicationContext, MainActivity::class.java).apply {
        putExtras(platformNotification.bundle)
        setLaunchType(resolveLaunchType(notificationType))
    }
    // The notification id is the request code, so with FLAG_UPDATE_CURRENT a newer notification
    // with the same id overwrites the older intent's extras.
    return PendingIntent.getActivities(context, platformNotification.notificationId, arrayOf(intent),
        PendingIntent.FLAG_UPDATE_CURRENT)
}

private fun resolveLaunchType(notificationType: NotificationType): String {
    // Only PlainText maps to "push_plain_text"; Order, Gps, Message and every other kind get
    // "push_system".
    return if (notificationType is NotificationType.PlainText) "push_plain_text"
    else "push_system"
}
