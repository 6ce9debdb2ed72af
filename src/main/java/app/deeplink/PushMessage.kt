/*
 * Turns a push-notification Intent into an OrderMessage. Only the RATE_DELIVERY_BY_RECIPIENT type
 * that carries an ORDER_UID extra yields one; any other type, or a missing uid, gives null.
 */
package app.deeplink

import android.content.Intent
import app.push.NotificationType

sealed class PushMessage {
    class OrderMessage(val orderUid: String) : PushMessage()

    companion object {
        fun parse(intent: Intent): OrderMessage? =
            when (NotificationType.findByKey(intent.getStringExtra("umsg_type"))) {
                NotificationType.RATE_DELIVERY_BY_RECIPIENT -> {
                    intent.getStringExtra("ORDER_UID")?.let { OrderMessage(it) }
                }
                else -> {
                    null

                }
            }
    }
}
