package ua.com.renritra.data.datasource

import app.error2.JsonParser
import com.google.gson.JsonParseException
import retrofit2.HttpException

/**
 * The DataSource's ErrorHandler. The JSON goes through the app's parser (HttpErrorConverter), as
 * its mapError does, and an HTTP failure becomes the ApiException the DataSource sections check for.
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

    /** HttpErrorConverter.mapError: the HTTP status and the raw body go into the ApiException. */
    override fun prepareApiException(throwable: Throwable): Throwable = jsonParser.mapError(throwable)
}
