package app.net

import app.repository.UserSession
import backend.BackendStandIn
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.renritra.base.data.remote.rest.api.AuthApi
import ua.com.renritra.base.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.base.data.util.GsonUtil
import java.lang.reflect.Proxy

/**
 * The server a request goes to is the one the session's stored server address names, whatever
 * fixed base URL Retrofit was built with: the app's base-URL setting at work.
 */
class ServerUrlInterceptorTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    /** A session whose stored server address is [url]; nothing else of it is read here. */
    private fun sessionAt(url: String) = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ -> if (method.name == "getAppBaseUrl") url else null } as UserSession

    @Test
    fun requestsGoToTheStoredServer() {
        val client = OkHttpClient.Builder().addInterceptor(ServerUrlInterceptor(sessionAt(backend.start()))).build()
        val api = Retrofit.Builder()
            .baseUrl("https://rider.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)

        api.registration(RegisterRequest("+380501112255", null)).blockingAwait()

        assertNotNull(backend.rider("+380501112255"))
    }
}
