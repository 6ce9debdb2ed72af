/*
 * Helpers that turn failed HTTP calls into ApiException and sort the results. toApiException reads
 * an OkHttp error body without consuming it. The Rx handlers pass any throwable through a
 * JsonParser and re-emit the result as an error. The report functions record 5xx codes as
 * analytics traces, and the is* predicates group errors as network, server or blocked.
 */
package app.error2

import ua.com.renritra.domain.contract.DataSource
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import ua.com.renritra.domain.util.error.ApiException

// A missing or unparsable body is logged and mapped to code 20000
fun Response.toApiException(gson: Gson, errorReporter: ErrorReporter? = null): ApiException {
    return try {
        val source = this.body?.source()
        // Buffers the whole body, so the buffer read below holds all of it and not just the first
        // chunk.
        source?.request(Long.MAX_VALUE)
        // Reading a clone leaves the body's own buffer intact for any later reader; the bytes are
        // decoded as UTF-8.
        val errorJson = source?.buffer?.clone()?.readString(Charset.forName(StandardCharsets.UTF_8.name()))
        gson.fromJson(errorJson, ApiException::class.java)
    } catch (e: Exception) {
        errorReporter?.logError(e)
        ApiException(CODE_20000, "")
    }
}

/**
 * Picks the first ApiException among the combined errors, or null when none of them is one.
 */
fun CompositeException.getApiException(): ApiException? =
    this.exceptions.firstOrNull { it is ApiException } as? ApiException

/**
 * Shaped as an error-resume function: subscribers get the throwable after mapError instead of the
 * raw one.
 */
fun JsonParser.handleCompletable(): Function<Throwable, CompletableSource> = Function { error ->
    Completable.error(this.mapError(error))
}

fun <T : Any> JsonParser.handleSingle(): Function<Throwable, SingleSource<T>> = Function { error ->
    Single.error(this.mapError(error))
}

fun reportServerError(
    error: Throwable,
    firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection,
    event: String,
    errorHandle: JsonParser
) {
    val exception = errorHandle.mapError(error)
    if (exception is ApiException) {
        // Integer division sends every code from 500 to 599 into the branch: 503/100 = 5 is
        // traced, while 499/100 = 4 is skipped.
        val httpErrorCode = exception.code
        // 5xx
        if (httpErrorCode / 100 == 5) {
            // The trace is started and stopped at once, so it only marks that the code occurred;
            // its name is event followed by the code, e.g. "$event503".
            firebaseAnalyticsSection.stopTrace(
                firebaseAnalyticsSection.startTrace(
                    "$event${exception.code}"
                )
            )
        }
    }
}

/**
 * Same 5xx trace as reportServerError, but without mapError, so only errors that already are
 * ApiException count and a raw HttpException is ignored.
 */
fun reportServerErrorWithoutHandler(
    error: Throwable,
    firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection,
    event: String
) {
    val exception = error
    if (exception is ApiException) {
        val httpErrorCode = exception.code
        // 5xx
        if (httpErrorCode / 100 == 5) {
            firebaseAnalyticsSection.stopTrace(
                firebaseAnalyticsSection.startTrace(
                    "$event${exception.code}"
                )
            )
        }
    }
}

/**
 * Client errors that are still treated as server errors: HTTP_ERROR_422 with subCode 4220, and
 * HTTP_ERROR_404 with subCode 4004; a null error never matches.
 */
private fun isSpecificClientError(exception: ApiException): Boolean {
    if (exception.code == HTTP_ERROR_422 && exception.error?.subCode == 4220) {
        return true
    }

    if (exception.code == HTTP_ERROR_404 && exception.error?.subCode == 4004) {
        return true
    }

    return false
}

/**
 * UnknownHostException and SocketTimeoutException are both IOException subclasses, so any
 * IOException counts.
 */
private fun isNetworkError(e: Throwable): Boolean {
    return e is UnknownHostException
            || e is SocketTimeoutException
            || e is IOException
}

/**
 * The subCode checks apply whatever the code is; a null error leaves only the code test.
 */
fun ApiException.isBlockedError(): Boolean =
    this.code == HTTP_ERROR_BLOCKED_400
            || this.error?.subCode == ApiErrorCode.CODE_4310
            || this.error?.subCode == ApiErrorCode.CODE_4311

/**
 * Only the exact CODE_500 counts, unlike the whole 5xx range used by the report functions; a 503
 * ApiException is false here unless isSpecificClientError matches it.
 */
fun isServerError(e: Throwable): Boolean {
    if (e is ApiException) {
        return when (e.code) {
            CODE_500 -> true
            else -> isSpecificClientError(e)
        }
    }

    return false
}

fun isNetworkOrServerError(error: Throwable): Boolean {
    return isNetworkError(error) || isServerError(error)
}
