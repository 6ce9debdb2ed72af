package push

import android.content.Context
import app.push.NotificationReceiver
import app.push.PushHandlerFactory

/**
 * A push handler that PushHandlerSelector picks by the push's type: it maps the push's data to an
 * Event2, which the receiver is built from.
 */
interface NotificationMapper : PushHandlerFactory {
    fun map(context: Context): Event2

    override fun createReceiver(context: Context): NotificationReceiver? =
        map(context).let { NotificationReceiver(it.type, it.notification, it.uid) }
}
