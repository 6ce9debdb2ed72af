/*
 * Every reported throwable is wrapped in a WrappedException before it reaches the reporter's
 * logError.
 */
package app.ui

import app.error2.ErrorReporter

fun ErrorReporter.report(e: Throwable) {
    logError(WrappedException(e))
}
