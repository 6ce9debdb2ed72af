/*
 * Sends errors to Firebase Crashlytics and prints their stack trace; messages go to logKeyValue
 * under the tag APP_LOG, whose body records nothing.
 */
package app.ui

import app.error2.ErrorReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger : ErrorReporter {

    override fun logError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }

    override fun logMessage(msg: String) {
        logKeyValue("APP_LOG", msg)
    }

    override fun logKeyValue(TAG: String, msg: String) {
        // Intentionally does nothing.
    }
}
