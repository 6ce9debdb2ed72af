/*
 * Error consumer that silently ignores any failure of the payment methods request.
 */
package ua.com.renritra.data.datasource.sections.analytics

import io.reactivex.functions.Consumer

internal object NoOpThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
