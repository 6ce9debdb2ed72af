/*
 * Checks that HttpErrorConverter.mapError turns an HTTP error with a parsable JSON body into an
 * ApiException. An HTTP error whose body does not parse is returned unchanged after one report,
 * and other throwables pass through untouched.
 */
package app.error2

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ua.com.renritra.domain.util.error.ApiException

class HttpErrorConverterTest {

    /**
     * Collects only what logError receives; the reporter's other calls are ignored.
     */
    private val logged = mutableListOf<Throwable>()
    private val reporter = object : ErrorReporter {
        override fun logMessage(message: String) {}
        override fun logKeyValue(key: String, value: String) {}
        override fun logError(throwable: Throwable) { logged += throwable }
    }
    private val converter = HttpErrorConverter(Gson(), reporter)

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun errorBodyBecomesApiExceptionWithTheHttpStatus() {
        val body = """{"code":1,"error":{"code":422,"sub_code":4220,"message":"bad address"}}"""
        val mapped = converter.mapError(httpError(422, body)) as ApiException

        // 422 matches both the HTTP status and error.code, not the top-level code 1. errorMessage
        // keeps the raw body, and subCode comes from error.sub_code.
        assertEquals(422, mapped.code)
        assertEquals(body, mapped.errorMessage)
        assertEquals(4220, mapped.error?.subCode)
    }

    @Test
    fun unparsableBodyKeepsTheHttpExceptionAndIsReported() {
        val error = httpError(500, "<html>oops</html>")

        assertSame(error, converter.mapError(error))
        // Exactly one throwable is reported for the failed parse.
        assertEquals(1, logged.size)
    }

    @Test
    fun otherErrorsPassThrough() {
        val error = IllegalStateException("no network")
        assertSame(error, converter.mapError(error))
    }
}
