/*
 * Configures an OkHttp client builder for the app's REST calls: request-rewriting interceptors,
 * debug-only inspection and logging, 20-second timeouts, custom connection specs and TLS socket
 * factory, and a 15 MiB disk response cache. Failures while setting TLS or the cache are logged
 * and leave the builder's defaults in place.
 */
package ua.com.renritra.data.util

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.io.File
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.remote.netsecurity.TLSSupportSSLSocketFactory
import tls.DelegatingTrustManager as TLSSupportX509TrustManager
import app.security.getConnectionSpecs as createConnectionSpecsList
import ua.com.renritra.data.remote.rest.interceptor.AuthTokenInterceptor
import ua.com.renritra.data.remote.rest.interceptor.EvrivelHeadersInterceptor
import ua.com.renritra.data.remote.rest.interceptor.UrlInterceptor

/**
 * 15 * 1024 * 1024 = 15,728,640 bytes of disk space in the given directory.
 */
private fun createCache(dir: File) = Cache(dir, 15L * 1024 * 1024)

fun OkHttpClient.Builder.setUpClientBuilder(appDataProvider: AppDataProvider,
                                            authTokenInterceptor: AuthTokenInterceptor,
                                            evrivelHeadersInterceptor: EvrivelHeadersInterceptor,
                                            urlInterceptor: UrlInterceptor,
                                            context: Context) {
    // Application interceptors run in the order added, so the URL is rewritten before headers and
    // the auth token are attached.
    addInterceptor(urlInterceptor)
    addInterceptor(evrivelHeadersInterceptor)
    addInterceptor(authTokenInterceptor)
    if (appDataProvider.isDebug()) {
        // Network interceptors see the request as it goes over the wire, after the application
        // interceptors above.
        addNetworkInterceptor(StethoInterceptor())
        addNetworkInterceptor(createLoggingInterceptor())
    }
    readTimeout(20_000, TimeUnit.MILLISECONDS)
    writeTimeout(20_000, TimeUnit.MILLISECONDS)
    connectTimeout(20_000, TimeUnit.MILLISECONDS)
    connectionSpecs(createConnectionSpecsList())
    try {
        // build() is called here only to read the socket factory the builder currently yields,
        // which is then wrapped.
        sslSocketFactory(TLSSupportSSLSocketFactory(build().sslSocketFactory), TLSSupportX509TrustManager(null))
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: KeyStoreException) {
        e.printStackTrace()
    }
    try {
        cache(createCache(context.cacheDir))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
    }
}

private fun createLoggingInterceptor() = HttpLoggingInterceptor(createLogger())
        .setLevel(HttpLoggingInterceptor.Level.BODY)

private fun createLogger() = object : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}
