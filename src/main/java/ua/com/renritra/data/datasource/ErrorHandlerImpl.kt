package ua.com.renritra.data.datasource

import app.error2.JsonParser
import com.google.gson.JsonParseException
import retrofit2.HttpException
import ua.com.renritra.domain.util.error.ApiError
import ua.com.renritra.domain.util.error.ApiException

/**
 * The DataSource's ErrorHandler. The JSON goes through the app's parser (HttpErrorConverter), as
 * its mapError does, but an HTTP failure becomes the ApiException the DataSource sections check for.
 */
class ErrorHandlerImpl(private val jsonParser: JsonParser) : ErrorHandler {

    override fun <T : Any?> convertFromJson(json: String, clazz: Class<T>): T? =
        try {
            jsonParser.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }

    override fun extractErrorBody(throwable: HttpException): String? =
        throwable.response()?.errorBody()?.string()

    /**
     * As HttpErrorConverter.mapError: the HTTP status replaces the parsed code and the raw body is
     * kept as errorMessage; a body that is not an error JSON leaves the HttpException as it is.
     */
    override fun prepareApiException(throwable: Throwable): Throwable {
        if (throwable !is HttpException) {
            return throwable
        }
        val code = throwable.code()
        val body = extractErrorBody(throwable)
            ?: return ApiException(code, error = ApiError(code, message = throwable.message()))
        return convertFromJson(body, ApiException::class.java)?.copy(code = code, errorMessage = body) ?: throwable
    }
}
