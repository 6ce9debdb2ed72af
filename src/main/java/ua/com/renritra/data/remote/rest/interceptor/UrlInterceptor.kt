/*
 * Rewrites each request's scheme, host and port to those of the stored base API URL and keeps its
 * path and query. The base URL is read on every call, so a change applies to the next request.
 */
package ua.com.renritra.data.remote.rest.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import ua.com.renritra.data.datasource.LocalDataProvider

class UrlInterceptor(private val localDataProvider: LocalDataProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The !! throws when the stored base URL cannot be parsed as an HTTP URL.
        val serverUrl = localDataProvider.getBaseApiUrl().toHttpUrlOrNull()!!
        val newUrl = original.url.newBuilder()
                .host(serverUrl.host)
                .scheme(serverUrl.scheme)
                .port(serverUrl.port)
                .build()
        return chain.proceed(original.newBuilder().url(newUrl).build())
    }
}
