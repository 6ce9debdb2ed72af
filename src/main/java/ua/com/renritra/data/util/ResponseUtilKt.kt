/*
 * Turns an error response body into an ApiException; any parse failure is logged when a logger is
 * given and yields an ApiException with code 20000 and an empty message.
 */
package ua.com.renritra.data.util

import com.google.gson.Gson
import okhttp3.Response
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.util.error.ApiException

inline fun Response.extractApiException(gson: Gson, evrivelLog: EvrivelLog? = null): ApiException {
    return try {
        gson.fromJson(body?.string(), ApiException::class.java)
    } catch (e: Exception) {
        evrivelLog?.log(e)
        ApiException(20000, "")
    }
}
