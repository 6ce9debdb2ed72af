/*
 * Rx error handler that logs each received throwable as a Timber warning.
 */
package ua.com.renritra.util.deeplinking

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object TimberErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.w(e)
    }
}
