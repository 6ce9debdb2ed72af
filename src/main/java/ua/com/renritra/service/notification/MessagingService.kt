package ua.com.renritra.service.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The push messaging service that the app starts and stops (ActivityNavigator, Launcher); the
 * notifications it shows are built through its createNotificationBuilder/buildNotification
 * extensions. It binds no clients.
 */
class MessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
