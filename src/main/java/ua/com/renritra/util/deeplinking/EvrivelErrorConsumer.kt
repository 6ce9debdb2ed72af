/*
 * Rx error handler that passes each received throwable to EvrivelLogger.log.
 */
package ua.com.renritra.util.deeplinking

import io.reactivex.functions.Consumer
import ua.com.renritra.util.EvrivelLogger

internal object EvrivelErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        EvrivelLogger.log(e)
    }
}
