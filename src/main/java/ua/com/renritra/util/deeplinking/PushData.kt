/*
 * Turns a push Intent into push data by mapping umsg_type through PushType.byValue. Only
 * RATE_DELIVERY_BY_RECIPIENT yields a RenteDex carrying order_uid; any other or unknown type gives
 * null.
 */
package ua.com.renritra.util.deeplinking

import android.content.Intent
import ua.com.renritra.service.notification.PushType

sealed class PushData {

    class RenteDex(val orderUid: String) : PushData()

    companion object {
        fun getPushData(intent: Intent): RenteDex? {
            return PushType.byValue(intent.getStringExtra("umsg_type"))?.let {
                when (it) {
                    PushType.RATE_DELIVERY_BY_RECIPIENT -> RenteDex(intent.getStringExtra("order_uid"))
                    else -> null
                }
            }
        }
    }
}
