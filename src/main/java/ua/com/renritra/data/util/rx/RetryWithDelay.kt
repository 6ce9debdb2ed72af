package ua.com.renritra.data.util.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: while isNetworkError is set (the caller marks it in doOnError before the error
 * reaches retryWhen), the source is resubscribed after retryDelayMillis, up to maxRetries times;
 * any other error, or one past the limit, is passed on.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val retryDelayMillis: Int
) : Function<Observable<Throwable>, ObservableSource<*>> {

    @Volatile
    var isNetworkError: Boolean = false

    private var retryCount = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (isNetworkError && retryCount++ < maxRetries) {
                Observable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
