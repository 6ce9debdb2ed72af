/*
 * Removes a posted notification by integer id only, so notifications posted under a tag are not
 * matched.
 */
package ua.com.renritra.util.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ua.com.renritra.domain.contract.PushNotificator

class StatusBarNotificator(val context: Context) :
    PushNotificator {

    override fun removePushById(pushId: Int) {
        NotificationManagerCompat.from(context).cancel(pushId)
    }
}
