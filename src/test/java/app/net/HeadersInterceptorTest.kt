/*
 * Sends requests through HeadersInterceptor in a real OkHttpClient and captures the request the
 * next interceptor receives, so the checks read exactly the headers that would go out.
 */
package app.net

import app.info.AppInfo
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.renritra.domain.contract.AppLocaleProvider
import java.lang.reflect.Proxy

/**
 * Every request leaves with the device's app uid, the app's client id and locale, and a city: the
 * request's own autocomplete_city, or else the one the app info names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeadersInterceptorTest {

    /**
     * AppInfo is a dynamic proxy that answers by method name; any unlisted method returns null.
     * The city header comes from getTimeZone, so a request with no city of its own gets "kyiv".
     */
    private val appInfo = Proxy.newProxyInstance(
        AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "observeToken" -> Single.just("uid-1")
            "getChannel" -> "rider-app"
            "getTimeZone" -> "kyiv"
            "getVersionName" -> "7.10"
            "getMinSdkVersion" -> 71010
            "isDebugMode" -> false
            else -> null
        }
    } as AppInfo

    private val locale = object : AppLocaleProvider {
        override fun provideCurrentAppLocale() = "uk"
    }

    /** Sends [request] through the interceptor and returns the request that would reach the network. */
    private fun send(request: Request): Request {
        var sent: Request? = null
        // The capturing interceptor is added after HeadersInterceptor, so it sees the changed
        // request. It answers with a built 200 response, so no request leaves the process.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeadersInterceptor(locale, appInfo))
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            })
            .build()
        // The response is closed at once; only the captured request matters.
        client.newCall(request).execute().close()
        return sent!!
    }

    @Test
    fun requestsCarryTheAppHeaders() {
        val sent = send(Request.Builder().url("http://127.0.0.1/api/v1/cities").build())

        assertEquals("uid-1", sent.header("app_uid"))
        assertEquals("rider-app", sent.header("client_id"))
        assertEquals("uk", sent.header("locale"))
        assertEquals("kyiv", sent.header("city"))
    }

    @Test
    fun theRequestsOwnCityWins() {
        val sent = send(
            Request.Builder().url("http://127.0.0.1/api/v1/places").header("autocomplete_city", "lviv").build()
        )

        // The request's autocomplete_city of "lviv" overrides the "kyiv" the app info would give.
        assertEquals("lviv", sent.header("city"))
    }
}
