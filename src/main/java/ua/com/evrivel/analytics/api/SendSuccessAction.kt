/*
 * Logs a debug message when an event send completes successfully.
 */
package ua.com.evrivel.analytics.api

import io.reactivex.functions.Action
import timber.log.Timber

internal object SendSuccessAction : Action {
    override fun run() {
        Timber.d("Send successful")
    }
}
