/*
 * Error handler that only logs, returned as AbsPresenter's silent error consumer.
 */
package ua.com.renritra.mvp

import ua.com.renritra.util.EvrivelLogger

internal object LogOnlyErrorConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = EvrivelLogger.log(error)
}
