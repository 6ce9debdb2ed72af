/*
 * Declares how JSON is parsed into objects and how Retrofit HTTP failures become error bodies and
 * API exceptions.
 */
package ua.com.renritra.data.datasource

import java.io.IOException

import retrofit2.HttpException

interface ErrorHandler {

    fun <T : Any?> convertFromJson(json: String, clazz: Class<T>): T?

    @Throws(IOException::class)
    fun extractErrorBody(throwable: HttpException): String?

    @Throws(IOException::class)
    fun prepareApiException(throwable: Throwable): Throwable
}
