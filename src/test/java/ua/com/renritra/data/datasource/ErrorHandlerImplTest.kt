/*
 * Turns a Retrofit HttpException into the app's ApiException through ErrorHandlerImpl and
 * HttpErrorConverter, and checks which source each field takes its value from. The reporter
 * ignores every call.
 */
package ua.com.renritra.data.datasource

import app.error2.ErrorReporter
import app.error2.HttpErrorConverter
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ua.com.renritra.domain.util.error.ApiException

/** An HTTP failure with an error body becomes the ApiException the DataSource sections check for. */
class ErrorHandlerImplTest {

    private val reporter = object : ErrorReporter {
        override fun logMessage(message: String) {}
        override fun logKeyValue(key: String, value: String) {}
        override fun logError(throwable: Throwable) {}
    }

    @Test
    fun theHttpStatusAndTheRawBodyReplaceTheParsedCode() {
        // The body's top-level code is 1, and its nested error carries code 400 and sub code 1021.
        val body = """{"code":1,"error":{"code":400,"sub_code":1021,"message":"not approved"}}"""
        val failure = HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

        val result = ErrorHandlerImpl(HttpErrorConverter(Gson(), reporter)).prepareApiException(failure) as ApiException

        // The code comes from the HTTP status and the message is the whole raw body; only the sub
        // code is taken from the parsed error.
        assertEquals(400, result.code)
        assertEquals(body, result.errorMessage)
        assertEquals(1021, result.error?.subCode)
    }
}
