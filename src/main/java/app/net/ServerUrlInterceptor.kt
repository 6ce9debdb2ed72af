package app.net

import app.repository.UserSession
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the host, scheme and port of every request with those of the current server address.
 */
class ServerUrlInterceptor(
    private val localDataProvider: UserSession,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        // Throws if the stored address is not a valid URL; every request then fails.
        val serverUrl = localDataProvider.getAppBaseUrl().toHttpUrlOrNull()!!
        // Path, query and fragment of the original request are kept.
        val url = initialRequest.url.newBuilder()
            .host(serverUrl.host)
            .scheme(serverUrl.scheme)
            .port(serverUrl.port)
            .build()
        val newRequest = initialRequest.newBuilder().url(url).build()

        return chain.proceed(newRequest)
    }
}
