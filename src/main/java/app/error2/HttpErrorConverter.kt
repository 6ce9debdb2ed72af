/*
 * JsonParser that turns a Retrofit HttpException into an ApiException built from its error body
 * and passes every other throwable through unchanged; fromJson delegates straight to Gson.
 */
package app.error2

import com.google.gson.Gson
import retrofit2.HttpException
import ua.com.renritra.domain.util.error.ApiError
import ua.com.renritra.domain.util.error.ApiException

class HttpErrorConverter(
    private val gson: Gson,
    private val evrivelLog: ErrorReporter
) : JsonParser {
    override fun mapError(error: Throwable): Throwable {
        if (error !is HttpException) {
            return error
        }
        val httpException = error as HttpException
        val code = httpException.code()
        var response: String? = null
        // string() consumes and closes the error body, so it can be read only this once.
        with(httpException.response()) {
            this?.errorBody()?.let {
                response = it.string()
            }
        }
        if (response != null) {
            // The parsed code is replaced by the HTTP status and errorMessage by the raw body, so
            // a 422 response gives code 422 whatever code the JSON holds.
            return try {
                gson.fromJson(
                    response,
                    ApiException::class.java
                )
                    .copy(code = code, errorMessage = response)
            } catch (e: Exception) {
                evrivelLog.logError(e)
                // On a parse failure the caller gets the original HttpException back, not an
                // ApiException.
                httpException
            }
        }

        // With no body, the status and HTTP message are wrapped in a fresh ApiError.
        return ApiException(code, error = ApiError(code, message = httpException.message()))
    }

    override fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
