/*
 * Reports each failed HTTP response except 401 as an http_response_error analytics event, with
 * method, URL and any error code, sub-code and message parsed from the body. The response itself
 * is returned unchanged.
 */
package app.net

import app.analytics.AnalyticsSink
import app.error2.toApiException
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorLogger(private val gson: Gson, private val analyticsTracker: AnalyticsSink) :
    Interceptor {

    private fun buildErrorParams(response: Response): Map<String, Any> {
        // Codes are stored as strings, and any field the parsed error lacks is left out of the
        // map.
        return mutableMapOf<String, Any>().apply {
            val error = response.toApiException(gson).error
            this["method"] = response.request.method
            this["url"] = response.request.url.toString()
            error?.also {
                it.code?.also { code -> this["code"] = code.toString() }
                it.subCode?.also { subCode -> this["sub_code"] = subCode.toString() }
                it.message?.also { message -> this["message"] = message }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!shouldSkipLogging(response)) {
            logHttpError(buildErrorParams(response))
        }
        return response
    }

    // Successful responses and 401 errors are not logged.
    private fun shouldSkipLogging(response: Response): Boolean {
        // && binds tighter than ||, so this reads (not successful and 401) or successful: a 500 is
        // logged, while a 401 or a 204 is skipped.
        return !response.isSuccessful && response.code in arrayOf(401) ||
                response.isSuccessful
    }

    private fun logHttpError(params: Map<String, Any>) {
        analyticsTracker.logEvent("http_response_error", params)
    }
}
