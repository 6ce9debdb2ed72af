/*
 * Classifies API failures by matching an HTTP status and a sub-code, and adapts errors for RxJava
 * chains. Most predicates read `code` from ApiException and `subCode` from its nullable `error`,
 * so a missing error body yields false, while the ApiError variants read both fields from the
 * error itself. The JsonParser helpers wrap mapError into resume functions for Completable and
 * Single, and the same mapping feeds server-error logging.
 */
package app.network.errors

import ua.com.renritra.domain.util.error.ApiError
import ua.com.renritra.domain.util.error.ApiException
import app.error2.JsonParser
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.payment.model.AppRepository
import ua.com.renritra.data.remote.rest.response.order.GetOrderDuplicateResponse
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException

/**
 * Pattern for the ApiException predicates: the status must be equal, and a null error makes the
 * safe call give null, which never equals 4000, so the result is false.
 */
fun ApiException.isErrorCode4000(): Boolean {
    return code == 400 && error?.subCode == 4000
}

fun ApiException.isDefaultBadRequest(): Boolean {
    return isErrorCode4000()
}

/**
 * Status 400 and status 403 both match with sub-code 4316; 404 with 4316 does not.
 */
fun ApiError.isErrorCode4316(): Boolean {
    return (code == 400 && subCode == 4316) || (code == 403 && subCode == 4316)
}

fun ApiError.isErrorCode4033(): Boolean {
    return (code == 400 && subCode == 4033) || (code == 403 && subCode == 4033)
}

/**
 * Tests 4032 first and checks 4033 only if that fails; both accept 400 or 403.
 */
fun ApiError.isErrorCode4032Or4033(): Boolean {
    return isErrorCode4032() || isErrorCode4033()
}

fun ApiError.isErrorCode4032(): Boolean {
    return (code == 400 && subCode == 4032) || (code == 403 && subCode == 4032)
}

fun ApiError.isErrorCode4410(): Boolean {
    return code == 400 && subCode == 4410
}

fun ApiError.isErrorCode4405(): Boolean {
    return code == 404 && subCode == 4405
}

fun ApiException.isErrorCode4030(): Boolean {
    return code == 400 && error?.subCode == 4030
}

fun ApiException.isErrorCode4031(): Boolean {
    return (code == 400 || code == 403) && error?.subCode == 4031
}

/**
 * Sub-code 4314 under 400 or 403 returns true at once; anything else falls through to the 4031
 * test, which accepts the same two statuses.
 */
fun ApiException.isErrorCode4314OrCode4031(): Boolean {
    return if ((code == 400 || code == 403) && error?.subCode == 4314) {
        true
    } else {
        isErrorCode4031()
    }
}

fun ApiException.isErrorCode4240(): Boolean {
    return (code == 409 || code == 422) && error?.subCode == 4240
}

/**
 * Reads the status from the error body instead of the exception's own code, so the exception's
 * code is not consulted; a null error gives false.
 */
fun ApiException.isErrorCode4110(): Boolean {
    return error?.code == 400 && error?.subCode == 4110
}

fun ApiException.isErrorCode1021(): Boolean {
    return code == 400 && error?.subCode == 1021
}

fun ApiException.isErrorCode1103(): Boolean {
    return code == 403 && error?.subCode == 1103
}

fun ApiException.isErrorCode1102(): Boolean {
    return code == 403 && error?.subCode == 1102
}

fun ApiException.isErrorCode4092(): Boolean {
    return code == 400 && error?.subCode == 4092
}

fun ApiException.isErrorCode4099(): Boolean {
    return code == 400 && error?.subCode == 4099
}

fun ApiException.isErrorCode4098(): Boolean {
    return code == 400 && error?.subCode == 4098
}

fun ApiException.isErrorCode4090(): Boolean {
    return code == 400 && error?.subCode == 4090
}

fun ApiException.isErrorCode4097(): Boolean {
    return code == 400 && error?.subCode == 4097
}

fun ApiException.isErrorCode4093(): Boolean {
    return code == 400 && error?.subCode == 4093
}

fun ApiException.isErrorCode4095(): Boolean {
    return code == 400 && error?.subCode == 4095
}

fun ApiException.isErrorCode4096(): Boolean {
    return code == 400 && error?.subCode == 4096
}

fun ApiException.isErrorCode4101(): Boolean {
    return code == 429 && error?.subCode == 4101
}

fun ApiException.isErrorCode4292(): Boolean {
    return code == 429 && error?.subCode == 4292
}

fun ApiException.isErrorCode4094(): Boolean {
    return code == 400 && error?.subCode == 4094
}

fun ApiException.isErrorCode4089(): Boolean {
    return code == 403 && error?.subCode == 4089
}

fun ApiException.isErrorCode4106(): Boolean {
    return error?.code == 403 && error?.subCode == 4106
}

fun ApiException.isErrorCode4064(): Boolean {
    return code == 400 && error?.subCode == 4064
}

fun ApiException.isErrorCode4496(): Boolean {
    return code == 403 && error?.subCode == 4496
}

fun ApiException.isErrorCode4063(): Boolean {
    return code == 400 && error?.subCode == 4063
}

fun ApiException.isErrorCode4410Bad(): Boolean {
    return code == 400 && error?.subCode == 4410
}

fun ApiException.isErrorCode4061(): Boolean {
    return code == 409 && error?.subCode == 4061
}

fun ApiException.isErrorCode4241(): Boolean {
    return code == 400 && error?.subCode == 4241
}

fun ApiException.isErrorCode6000(): Boolean {
    return code == 422 && error?.subCode == 6000
}

fun ApiException.errorOrderAlreadyArchived(): Boolean {
    return code == 422 && error?.subCode == 6001
}

fun ApiException.isErrorCode4409(): Boolean {
    return code == 400 && error?.subCode == 4409
}

fun ApiException.isErrorCode4004(): Boolean {
    return code == 403 && error?.subCode == 4004
}

fun ApiException.isErrorCode1104(): Boolean {
    return code == 403 && error?.subCode == 1104
}

fun ApiException.isErrorCode1105(): Boolean {
    return code == 403 && error?.subCode == 1105
}

fun ApiException.isErrorCode1106(): Boolean {
    return code == 403 && error?.subCode == 1106
}

fun ApiException.isErrorCode1107(): Boolean {
    return code == 403 && error?.subCode == 1107
}

/**
 * Three statuses qualify here: 404, 409 and 403, each with sub-code 4315.
 */
fun ApiException.isErrorCode4315(): Boolean {
    return (code == 404 || code == 409 || code == 403) && error?.subCode == 4315
}

/**
 * No status check: any code matches as long as the body's sub-code is 4300; the 4220 check below
 * works the same way.
 */
fun ApiException.isErrorCode4300(): Boolean {
    return error?.subCode == 4300
}

fun ApiException.isErrorCode4220(): Boolean {
    return error?.subCode == 4220
}

/**
 * Compares the exception's status code itself with 4999 and ignores the sub-code.
 */
fun ApiException.isErrorCode4999(): Boolean {
    return code == 4999
}

fun ApiException.isRateLimitCode4492(): Boolean {
    return error?.code == 429 && error?.subCode == 4492
}

fun ApiException.isConflictStatus(): Boolean {
    return code == 409
}

fun ApiException.isErrorCode4091(): Boolean {
    return code == 400 && error?.subCode == 4091
}

fun ApiException.isErrorCode4088(): Boolean {
    return code == 400 && error?.subCode == 4088
}

/**
 * Returns the first ApiException in the composite's list order, or null when there is none; any
 * later ones are ignored.
 */
fun CompositeException.findHttpException(): ApiException? {
    return exceptions.filterIsInstance<ApiException>().firstOrNull()
}

fun CompositeException.findCreateOrderDuplicateException(): CreateOrderDuplicateException? {
    return exceptions.filterIsInstance<CreateOrderDuplicateException>().firstOrNull()
}

/**
 * Builds a resume function for onErrorResumeNext: each upstream error is replaced by
 * Completable.error carrying whatever mapError returns for it.
 */
fun JsonParser.handleCompletable(): Function<Throwable, CompletableSource> {
    return Function { e -> handleErrorAsCompletable(e) }
}

private fun JsonParser.handleErrorAsCompletable(e: Throwable): CompletableSource {
    return Completable.error(mapError(e))
}

/**
 * Single counterpart of handleCompletable; the returned source emits only the mapped error and
 * never a value.
 */
fun <T : Any> JsonParser.handleSingle(): Function<Throwable, SingleSource<T>> {
    return Function { e -> handleErrorAsSingle(e) }
}

private fun <T : Any> JsonParser.handleErrorAsSingle(e: Throwable): SingleSource<T> {
    return Single.error(mapError(e))
}

/**
 * True for status 500 with any sub-code, or for the exact pairs 422/4220 and 404/4004; any error
 * that is not an ApiException gives false.
 */
fun isServerErrorOrUnprocessable(error: Throwable): Boolean {
    return error is ApiException && (error.code == 500 || error.isUnprocessableOrMissing())
}

private fun ApiException.isUnprocessableOrMissing(): Boolean {
    return (code == 422 && error?.subCode == 4220) || (code == 404 && error?.subCode == 4004)
}

fun isNetworkOrServerError(error: Throwable): Boolean {
    return isNetworkException(error) || isServerErrorOrUnprocessable(error)
}

/**
 * Any IOException matches, including the two named subtypes, since both extend it.
 */
private fun isNetworkException(e: Throwable): Boolean {
    return e is UnknownHostException || e is SocketTimeoutException || e is IOException
}

/**
 * A null errorMessage throws NullPointerException, and a null parse result yields null instead of
 * an id.
 */
fun JsonParser.parseOrderDuplicateId(e: ApiException): String? {
    return fromJson(e.errorMessage!!, GetOrderDuplicateResponse::class.java)?.getUidOrId()
}

/**
 * Works on the raw error without mapping. Example: event "pay" with status 503 gives 503 / 100 =
 * 5, so a trace "pay503" is started and stopped at once; status 499 gives 4 and nothing is
 * recorded.
 */
fun handleTracingError(error: Throwable, firebaseAnalyticsSection: AppRepository.AuthRepository, event: String) {
    // Only 5xx responses record a trace, named with the status appended.
    if (error is ApiException && error.code / 100 == 5) {
        firebaseAnalyticsSection.stopTrace(firebaseAnalyticsSection.startTrace(event + error.code))
    }
}

fun logServerErrorEvent(
    error: Throwable,
    firebaseAnalyticsSection: AppRepository.AuthRepository,
    event: String,
    errorHandle: JsonParser
) {
    // Unlike handleTracingError, the status is tested after mapError, so the outcome depends on
    // what mapping returns rather than on the raw error. Event "pay" with a mapped status of 502
    // logs "pay502".
    val mappedError = errorHandle.mapError(error)
    // Only 5xx responses are reported
    if (mappedError is ApiException && mappedError.code / 100 == 5) {
        firebaseAnalyticsSection.logEvent(firebaseAnalyticsSection.createServerErrorEvent(event + mappedError.code))
    }
}
