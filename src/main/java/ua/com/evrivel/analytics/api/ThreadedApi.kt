/*
 * Sends batches of internal events over HTTP with Retrofit and RxJava. The Retrofit client is
 * built lazily on the first send. An interceptor stamps every request with the app id, and
 * connect, read and write timeouts are each 10 seconds. Each send returns a Completable that runs
 * on the IO scheduler and logs its outcome.
 */
package ua.com.evrivel.analytics.api

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import ua.com.evrivel.analytics.app.AppIdProvider
import ua.com.evrivel.analytics.model.InternalEvent
import java.util.concurrent.TimeUnit

internal class ThreadedApi(
    private val appIdProvider: AppIdProvider,
    private val urlProvider: () -> String
){

    /**
     * Reading this forces the lazy build, so no client is created until send is first called.
     */
    private val api: Api
        get() {
            return apiLazy.value
        }

    private val apiLazy = lazy {
        Retrofit.Builder()
            .baseUrl(URL)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(ClientIdInterceptor(appIdProvider))
                    .addNetworkInterceptor(StethoInterceptor())
                    .connectTimeout(10_000, TimeUnit.MILLISECONDS)
                    .readTimeout(10_000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10_000, TimeUnit.MILLISECONDS)
                    .build()
            )
            .build()
            .create(Api::class.java)
    }

    fun send(events: List<InternalEvent>): Completable {
        Timber.d("API send call attempt")
        return api.send(urlProvider() + "api/v1/events/_bulk", events)
            .subscribeOn(Schedulers.io())
            .doOnComplete(SendSuccessAction)
            .doOnError(SendErrorAction)
    }

    internal class ClientIdInterceptor(private val appIdProvider: AppIdProvider) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The id is read again for every request, so a newly stored id applies to the next
            // call.
            val request = chain.request().newBuilder()
                .header("client_id", appIdProvider.getAppId())
                .build()
            return chain.proceed(request)
        }
    }
}
