/*
 * Logs the error from a failed event send at debug level.
 */
package ua.com.evrivel.analytics.api

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SendErrorAction : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.d("Send error $e")
    }
}
