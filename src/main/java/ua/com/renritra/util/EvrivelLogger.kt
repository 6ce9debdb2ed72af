/*
 * Sends throwables to Crashlytics and prints their stack trace; both message overloads end in the
 * tagged one, which writes nothing.
 */
package ua.com.renritra.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.com.renritra.domain.contract.EvrivelLog

object EvrivelLogger : EvrivelLog {
    override fun log(TAG: String, msg: String) {
        // Tagged messages are not written anywhere
    }

    override fun log(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }

    override fun log(msg: String) {
        log("EVRIVEL_LOG", msg)
    }
}
