/*
 * Builds a high-priority, auto-cancelling notification for the messaging service from a
 * PlatformNotification. Tapping it opens MainActivity with the notification's bundle and a launch
 * type. The pending intent's request code is the notification id, so distinct ids keep separate
 * intents, while a repeated id updates the existing intent's extras.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import app.intent.putLaunchType
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.service.notification.MessagingService

fun MessagingService.buildNotification(context: Context,
                                       platform: PlatformNotification,
                                       type: PushType,
                                       @ColorInt color: Int): NotificationCompat.Builder {
    return NotificationCompat.Builder(context, platform.channelId).apply {
        // Uses a fixed app name when the payload has no title.
        setContentTitle(platform.title ?: "Ridely")
        setContentText(platform.message)
        setAutoCancel(true)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setStyle(NotificationCompat.BigTextStyle())
        }
        setColor(color)
        setSmallIcon(R.drawable.ic_push)
        priority = NotificationCompat.PRIORITY_HIGH
        setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)

        setContentIntent(createContentIntent(context, platform, type))
    }
}

private fun createContentIntent(context: Context,
                                notification: PlatformNotification,
                                notificationType: PushType): PendingIntent =
    PendingIntent.getActivities(
            context,
            notification.notificationId,
            arrayOf(Intent(context.applicationContext, MainActivity::class.java).apply {
                putExtras(notification.bundle)
                putLaunchType(getPushTypeName(notificationType))
            }),
            getPendingIntentUpdateCurrentFlag()
    )

fun getPendingIntentUpdateCurrentFlag() = when {
    // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT alone.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else -> PendingIntent.FLAG_UPDATE_CURRENT
}

/**
 * Only PlainTextPushType gives "push_plain_text". Every other type, including order, feedback and
 * rating types, launches as "push_system".
 */
private fun getPushTypeName(notificationType: PushType): String {
    return if (notificationType is PushType.PlainTextPushType)
        "push_plain_text"
    else
        "push_system"
}
