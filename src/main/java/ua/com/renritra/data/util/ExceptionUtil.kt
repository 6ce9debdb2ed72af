/*
 * Classifies failures from the network and REST layer into named cases by matching the HTTP code
 * and the error's subCode. It also connects ErrorHandler.prepareApiException to RxJava error
 * handling. Retry decisions combine network-level exceptions with a few server-side code pairs.
 * The tracing helpers record a Firebase trace only for 5xx ApiException results. handleCompletable
 * and handleSingle return functions with the shape onErrorResumeNext expects, and they re-emit the
 * converted error rather than recovering.
 */
package ua.com.renritra.data.util

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ua.com.renritra.data.datasource.ErrorHandler
import ua.com.renritra.data.remote.rest.response.GetOrderDuplicateResponse
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.util.error.ApiError
import ua.com.renritra.domain.util.error.ApiException

val Throwable.isNoNetworkException: Boolean
    get() = this is UnknownHostException

/**
 * UnknownHostException and SocketTimeoutException are both IOException subclasses, so the
 * IOException test alone decides the result and any IOException counts as a network error.
 */
fun isErrorByNetwork(e: Throwable) =
    e is UnknownHostException || e is SocketTimeoutException || e is IOException

/**
 * Example: an ApiException with code 500 and any subCode is retried, as is code 422 with subCode
 * 4220, but code 422 with subCode 4061 is not.
 */
fun isNeedRetry(error: Throwable) = isErrorByNetwork(error) || isInternalServerError(error)

fun isInternalServerError(error: Throwable): Boolean =
    error is ApiException && (error.code == 500 || isUnprocessableOrNotFoundSubCode(error))

/**
 * Each HTTP code is paired with exactly one subCode, and a null error or a null subCode gives
 * false.
 */
private fun isUnprocessableOrNotFoundSubCode(error: ApiException): Boolean {
    if (error.code == 422) {
        val subCode = error.error?.subCode
        return subCode != null && subCode == 4220
    }
    if (error.code == 404) {
        val subCode = error.error?.subCode
        return subCode != null && subCode == 4004
    }
    return false
}

/**
 * Any 400 counts as an expired refresh token whatever its subCode, and subCodes 4310 or 4311 match
 * under any HTTP code.
 */
fun ApiException.isRefreshTokenExpired(): Boolean {
    return code == 400 || error?.subCode == 4310 || error?.subCode == 4311
}

fun ApiException.errorPhoneNotApproved() = code == 400 && error?.subCode == 1021
fun ApiException.errorUnsufficientFunds() = error?.subCode == 4220
fun ApiException.errorUserAlreadyExisted() =
    (code == 404 || code == 409 || code == 403) && error?.subCode == 4315

/**
 * && binds tighter than ||, so this reads as (400 or 403 with 4314) or invalidCodeUpdatePhone().
 */
fun ApiException.invalidCode() =
    (code == 400 || code == 403) && error?.subCode == 4314 || invalidCodeUpdatePhone()

fun ApiException.invalidCodeUpdatePhone() =
    (code == 400 || code == 403) && error?.subCode == 4031

fun ApiException.invalidPhone() = code == 400 && error?.subCode == 4030
fun ApiException.errorLoginOrPasswordIncorrect() = error?.subCode == 4300
/**
 * Compares the HTTP-level code, not the subCode.
 */
fun ApiException.errorLoginCorporate() = code == 4999
fun ApiException.errorPromoWasUsedWithinCampaign() = code == 400 && error?.subCode == 4094
fun ApiException.errorPromoNewClientOnly() = code == 400 && error?.subCode == 4099
fun ApiException.errorPromoCampaignNotFound() = code == 400 && error?.subCode == 4091
fun ApiException.errorPromoInvalidCity() = code == 400 && error?.subCode == 4090
fun ApiException.errorPromoEmptySpace() = errorCommon()
fun ApiException.errorCommon() = code == 400 && error?.subCode == 4000
fun ApiException.errorPromoCodeNotFound() = code == 400 && error?.subCode == 4095
fun ApiException.errorPromoWasUsedByUser() = code == 400 && error?.subCode == 4096
fun ApiException.errorPromoAlreadyWasActive() = code == 400 && error?.subCode == 4097
fun ApiException.errorPromoExpired() = code == 400 && error?.subCode == 4098
fun ApiException.errorUserDonatorPromoNotFound() = code == 400 && error?.subCode == 4092
fun ApiException.errorNewPasswordSameAsCurrent() = code == 422 && error?.subCode == 4061
fun ApiException.errorPromoLimitsOver() = code == 400 && error?.subCode == 4088
fun ApiException.errorPromoUserRole() = code == 403 && error?.subCode == 4089
fun ApiException.errorDonatorIsUserForCustomPromo() = code == 400 && error?.subCode == 4093
fun ApiException.errorTooManyPromoApplyRequests() = code == 429 && error?.subCode == 4101
fun ApiException.errorSocialUserAlreadyExist() = code == 400 && error?.subCode == 4409

/**
 * The returned function never recovers: it maps each error through prepareApiException and
 * re-emits it as a failed Completable.
 */
fun ErrorHandler.handleCompletable(): Function<Throwable, CompletableSource> {
    return io.reactivex.functions.Function { error ->
        Completable.error(prepareApiException(error))
    }
}

/**
 * Works like handleCompletable for Single; T must be given at the call site because the error
 * carries no value.
 */
fun <T> ErrorHandler.handleSingle(): Function<Throwable, SingleSource<T>> {
    return io.reactivex.functions.Function { error ->
        Single.error<T>(prepareApiException(error))
    }
}

fun handleTracingError(error: Throwable, firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection, event: String) {
    // Integer division groups codes by hundreds, so 503 / 100 == 5 and every 5xx code matches. The
    // trace name is event plus the code, so "load" with 503 gives "load503". The trace is started
    // and stopped at once, which records only the occurrence.
    if (error is ApiException && error.code / 100 == 5) {
        firebaseAnalyticsSection.stopTrace(firebaseAnalyticsSection.startTrace(event + error.code))
    }
}

fun handleTracingActiveOrderError(
    error: Throwable,
    firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection,
    event: String,
    errorHandle: ErrorHandler
) {
    // Unlike handleTracingError, the 5xx test runs on the converted error rather than the raw one.
    val throwable = errorHandle.prepareApiException(error)
    if (throwable is ApiException && throwable.code / 100 == 5) {
        firebaseAnalyticsSection.stopTrace(firebaseAnalyticsSection.startTrace(event + throwable.code))
    }
}

/**
 * errorMessage must be non-null or !! throws NullPointerException; null is returned when the
 * conversion yields null.
 */
fun ErrorHandler.extractOrderUID(e: ApiException): String? {
    return convertFromJson(
        e.errorMessage!!,
        GetOrderDuplicateResponse::class.java
    )?.fetchId()
}

/**
 * Matches the same subCode under either 400 or 403.
 */
fun ApiError.errorTooManyRequests() = code == 400 && subCode == 4032 || code == 403 && subCode == 4032
fun ApiError.errorLimitReached() = code == 400 && subCode == 4033 || code == 403 && subCode == 4033
fun ApiError.errorAuthPhoneNotApproved() = code == 400 && subCode == 4316 || code == 403 && subCode == 4316

fun ApiError.isUserNotExists() = code == 404 && subCode == 4405
fun ApiError.isUserExists() = code == 400 && subCode == 4410
/**
 * True for subCode 4032 or 4033 under code 400 or 403.
 */
fun ApiError.tooManyRequests() = errorTooManyRequests() || errorLimitReached()
