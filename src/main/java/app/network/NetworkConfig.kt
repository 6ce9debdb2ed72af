/*
 * Configures a shared OkHttp builder: four application interceptors, debug-only network inspection
 * and body logging, 20-second timeouts, custom connection specs, a wrapped TLS socket factory and
 * a disk cache. The TLS and cache steps catch their own failures, so the builder stays usable
 * without them.
 */
package app.network

import android.content.Context
import app.info.AppInfo
import app.net.AuthInterceptor
import app.net.HeadersInterceptor
import app.net.HttpErrorLogger
import app.net.ServerUrlInterceptor
import app.security.getConnectionSpecs
import com.facebook.stetho.okhttp3.StethoInterceptor
import logging.Logger2
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import tls.DelegatingTrustManager
import tls.TlsSocketFactory
import java.io.File
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

fun OkHttpClient.Builder.configureClient(
    appDataProvider: AppInfo,
    authTokenInterceptor: AuthInterceptor,
    evrivelHeadersInterceptor: HeadersInterceptor,
    urlInterceptor: ServerUrlInterceptor,
    analyticsInterceptor: HttpErrorLogger,
    context: Context,
) {
    // Application interceptors run in the order added, so the server URL is rewritten before
    // headers and auth are attached, and the error logger sees the finished request.
    addInterceptor(urlInterceptor)
    addInterceptor(evrivelHeadersInterceptor)
    addInterceptor(authTokenInterceptor)
    addInterceptor(analyticsInterceptor)

    // Network interceptors see the request as sent on the wire, after the application chain.
    if (appDataProvider.isDebugMode) {
        addNetworkInterceptor(StethoInterceptor())
        addNetworkInterceptor(createLoggingInterceptor())
    }

    connectTimeout(20, TimeUnit.SECONDS)
    readTimeout(20, TimeUnit.SECONDS)
    writeTimeout(20, TimeUnit.SECONDS)

    connectionSpecs(getConnectionSpecs())

    try {
        // Wraps the socket factory of a client built from the current settings
        sslSocketFactory(TlsSocketFactory(build().sslSocketFactory), DelegatingTrustManager(null))
    } catch (e: NoSuchAlgorithmException) {
        // On either exception the trace is printed and the builder keeps its default socket
        // factory.
        e.printStackTrace()
    } catch (e: KeyStoreException) {
        e.printStackTrace()
    }

    try {
        cache(createCache(context.cacheDir))
    }
    catch (e: Exception) {
        // If the cache cannot be created, the error is logged and the client runs without caching.
        Logger2.tag("OkHttp").error(e)
    }
}

private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor(createHttpLogger())
        .setLevel(HttpLoggingInterceptor.Level.BODY)
}

private fun createHttpLogger(): HttpLoggingInterceptor.Logger {
    return object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Logger2.tag("OkHttp").log(message)
        }
    }
}

private fun createCache(cacheDir: File): Cache {
    // 15 * 1024 * 1024 = 15,728,640 bytes is the maximum the cache may hold in the app's cache
    // directory.
    return Cache(cacheDir, 15L * 1024 * 1024)
}
