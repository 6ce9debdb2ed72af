/*
 * Replaces whatever Cache-Control header the server sent on each response with max-age=60, so a
 * cache reading this header treats the response as fresh for one minute.
 */
package ua.com.renritra.data.util

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class NetworkCacheInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
                .header("Cache-Control", CacheControl.Builder()
                        .maxAge(1, TimeUnit.MINUTES)
                        .build().toString())
                .build()
    }
}
