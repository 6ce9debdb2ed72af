/*
 * Receives SMS Retriever results, extracts a code from the message text and passes non-empty codes
 * to a weakly held listener.
 */
package ua.com.renritra.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ua.com.renritra.util.getSmsCodeFromMessage
import java.lang.ref.WeakReference

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Held weakly so the receiver does not keep the listener alive; once it is collected, codes
     * are dropped silently.
     */
    var smsReceivedListener: WeakReference<SmsReceivedListener>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Other statuses, such as a retriever timeout, deliver nothing to the listener.
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                val smsCode = message.getSmsCodeFromMessage()
                if (smsCode.isNotEmpty())
                    smsReceivedListener?.get()?.onSmsReceived(smsCode)
            }
        }
    }

    interface SmsReceivedListener {
        fun onSmsReceived(code: String)
    }
}
