/*
 * Builds a system notification from an AppNotification, posts it, and then passes the same object
 * to the hosting BaseActivity, which serves as the context for every step.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity

/**
 * Shows an app notification as a system notification and hands it to the open screen.
 */
class NotificationPresenter(private val activity: BaseActivity) {

    fun show(notification: AppNotification) {
        val manager = NotificationManagerCompat.from(activity)
        // Notification channels exist from Android 8.0 (API 26). Creating a channel that already
        // exists leaves it unchanged, so this runs on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The "message" extra is used when present; otherwise the class name, such as
        // "DriverFoundNotification", becomes the text.
        val text = notification.extras?.getString("message") ?: notification.javaClass.simpleName
        val built = NotificationCompat.Builder(activity, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push)
            .setContentTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // The id is the hash of the class name, so a new notification of the same class replaces
        // the shown one. The screen is still told on the next line even when system notifications
        // are off.
        if (manager.areNotificationsEnabled()) manager.notify(notification.javaClass.simpleName.hashCode(), built)
        activity.onNotificationReceived(notification)
    }

    private companion object {
        const val CHANNEL_ID = "orders"
    }
}
