package helpers

import android.content.Context
import app.error2.ErrorReporter
import app.payment.model.Versioned

/**
 * The running app's version (the Application is Versioned).
 */
fun Context.versionInfo(): Versioned = applicationContext as Versioned

/**
 * Reports a critical error (the caller has logged the error itself): its class and message as log
 * entries.
 */
fun reportError(reporter: ErrorReporter, e: Throwable) {
    reporter.logKeyValue("critical_error", e.javaClass.name)
    reporter.logMessage(e.message ?: e.javaClass.name)
}
