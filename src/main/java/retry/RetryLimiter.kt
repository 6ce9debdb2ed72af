package retry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: while the last error was recorded as retryable (the caller records it in
 * doOnError before the error reaches retryWhen), the source is resubscribed after retryDelayMillis,
 * up to maxRetries times; any other error, or one past the limit, is passed on.
 */
class RetryLimiter(
    private val maxRetries: Int,
    private val retryDelayMillis: Int
) : Function<Observable<Throwable>, ObservableSource<*>> {

    @Volatile
    private var retryable = false

    private var retryCount = 0

    fun record(isRetryable: Boolean) {
        retryable = isRetryable
    }

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (retryable && retryCount++ < maxRetries) {
                Observable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
