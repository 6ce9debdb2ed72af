/*
 * Receives SMS Retriever broadcasts and, when retrieval succeeded, passes the result of
 * lastFourChars on the message to the listener given through setListener. The listener is held
 * only by a weak reference, so once it is collected, codes are silently dropped.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.mapping.lastFourChars
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.lang.ref.WeakReference

class SmsReceiverRegistry : BroadcastReceiver() {

    /**
     * Passing null to setListener clears the listener.
     */
    private var listenerRef: WeakReference<SmsCodeListener>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action are ignored before any extras are read.
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }

        val extras = intent.extras
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
        if (status.statusCode != CommonStatusCodes.SUCCESS) {
            return
        }

        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
        val code = message.lastFourChars()
        // An empty result never reaches the listener.
        if (code.length <= 0) {
            return
        }

        listenerRef?.get()?.onSmsCodeReceived(code)
    }

    fun setListener(ref: WeakReference<SmsCodeListener>?) {
        listenerRef = ref
    }

    interface SmsCodeListener {
        fun onSmsCodeReceived(code: String)
    }
}
