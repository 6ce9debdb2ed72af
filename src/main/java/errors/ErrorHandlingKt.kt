/*
 * Helpers for RxJava error paths: reading a duplicate-order id from an ApiException body, finding
 * an OrderDuplicateException inside a CompositeException, and building resume functions that
 * re-emit the incoming error after passing it through mapError as a Completable or Single error.
 */
package errors

import app.delivery4.OrderDuplicateResponse
import ua.com.renritra.domain.util.error.ApiException
import app.error2.JsonParser
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import order3.OrderDuplicateException

fun JsonParser.extractErrorMessage(
    e: ApiException,
): String? = fromJson<OrderDuplicateResponse>(
    e.errorMessage!!,
    app.delivery4.OrderDuplicateResponse::class.java
)?.effectiveId()

fun CompositeException.findOrderDuplicateException(): OrderDuplicateException? =
    this.exceptions.firstOrNull { it is OrderDuplicateException } as? OrderDuplicateException

fun JsonParser.completableErrorHandler(): Function<Throwable, CompletableSource> = Function { e: Throwable ->
    handleCompletableError(e)
}

private fun JsonParser.handleCompletableError(
    e: Throwable,
): CompletableSource = Completable.error(mapError(e))

fun <T : Any> JsonParser.singleErrorHandler(): Function<Throwable, SingleSource<T>> = Function { e: Throwable ->
    handleSingleError(e)
}

private fun <T : Any> JsonParser.handleSingleError(
    e: Throwable,
): SingleSource<T> = Single.error(mapError(e))

fun ApiException.isConflictError() = code == 409
