/*
 * Posts batches of analytics events to a bulk endpoint through a Retrofit API that is built on
 * first use and then reused. Every request passes through ClientIdInterceptor, which sets the
 * client_id and version headers, and also through a Stetho network interceptor, with 10-second
 * connect, read and write timeouts. sendEvents rebuilds the target address from urlProvider on
 * each call, so it follows that provider's current value. The returned Completable runs on the io
 * scheduler and only logs its outcome, leaving errors to the subscriber.
 */
package app.events.api

import analytics.InternalEvent
import ua.com.evrivel.analytics.app.AppIdProvider
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import io.reactivex.Completable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class EventSender(
    private val appIdProvider: AppIdProvider,
    private val urlProvider: () -> String
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first sends still build one client and
     * one API instance.
     */
    private val apiLazy = lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://events.example/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient()
                    .newBuilder()
                    .addInterceptor(ClientIdInterceptor(appIdProvider))
                    .addNetworkInterceptor(StethoInterceptor())
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build()
            ).build()
        retrofit.create(Api::class.java)
    }

    fun sendEvents(events: List<InternalEvent>): Completable {
        Timber.d("API send call attempt")
        return api.send("${urlProvider()}api/v1/events/_bulk", events)
            .subscribeOn(Schedulers.io())
            .doOnComplete { onSendSuccess() }
            .doOnError { onSendError(it) }
    }

    private fun onSendSuccess() {
        Timber.d("Send successful")
    }

    private fun onSendError(t: Throwable) {
        Timber.d("Send error $t")
    }

    private val api: Api get() = apiLazy.value

    class ClientIdInterceptor(private val appIdProvider: AppIdProvider) : Interceptor {
        /**
         * header() replaces any existing value of the same name, and getAppId is read again for
         * each request, so a changed id applies to later calls.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request().newBuilder()
                    .header(
                        "client_id",
                        appIdProvider.getAppId()
                    )
                    .header("version", "2.1.5.272680")
                    .build()
            )
        }
    }
}
