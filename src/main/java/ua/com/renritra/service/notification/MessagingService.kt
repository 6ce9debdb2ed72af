package ua.com.renritra.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.push.PushHandlerFactory.PushHandlerSelector
import app.push.buildNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.R

/**
 * The push messaging service that the app starts and stops (ActivityNavigator, Launcher): a push's
 * data goes to the handler PushHandlerSelector picks for it, and the notification that handler
 * gives is built through the buildNotification extension and shown on its own channel.
 */
class MessagingService : FirebaseMessagingService(), KodeinAware {

    override val kodein by closestKodein()

    private val gson: Gson by instance()

    override fun onMessageReceived(message: RemoteMessage) {
        val receiver = PushHandlerSelector.createHandler(gson, message.data).createReceiver(this) ?: return
        val platform = receiver.platformNotification ?: return
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before a notification posted to it on API 26+ is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(platform.channelId, platform.channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val color = ContextCompat.getColor(this, R.color.blue_all)
        notificationManager.notify(platform.notificationId, buildNotification(this, platform, receiver.notificationType, color).build())
    }
}
