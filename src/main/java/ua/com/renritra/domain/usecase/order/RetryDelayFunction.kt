/*
 * As a retryWhen handler, it resubscribes one second after each error by re-emitting every error
 * delayed, with no retry limit.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object RetryDelayFunction : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(t: Flowable<Throwable>): Publisher<*> {
        return t.delay(1, TimeUnit.SECONDS)
    }
}
