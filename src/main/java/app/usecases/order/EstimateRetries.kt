package app.usecases.order

import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

/**
 * For retryWhen on an estimate request: an error that [retryable] accepts is retried one second
 * later, at most [maxRetries] times; any other error, or one past the limit, ends the request.
 */
internal fun Flowable<Throwable>.retryEverySecond(
    maxRetries: Int = Int.MAX_VALUE,
    retryable: (Throwable) -> Boolean = { true },
): Flowable<Long> {
    var retries = 0
    return flatMap { error ->
        if (retryable(error) && ++retries <= maxRetries) Flowable.timer(1, TimeUnit.SECONDS)
        else Flowable.error(error)
    }
}
