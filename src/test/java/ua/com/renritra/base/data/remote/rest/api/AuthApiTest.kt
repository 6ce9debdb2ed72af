/*
 * Calls AuthApi through a Retrofit client built like the app's and pointed at a local
 * BackendStandIn. Registration makes the backend issue a code, and authGateway exchanges the phone
 * and code for a token. Each test registers its own phone number, so the codes the backend keeps
 * per phone do not mix.
 */
package ua.com.renritra.base.data.remote.rest.api

import backend.BackendStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.renritra.base.data.remote.rest.request.auth.RegisterRequest
import ua.com.renritra.base.data.util.GsonUtil

/**
 * Sign-in by SMS code over the app's AuthApi, with Retrofit set up as the graph's base module sets
 * it up (the shared Gson, RxJava 3 calls), against the backend stand-in.
 */
class AuthApiTest {
    private val backend = BackendStandIn()
    /**
     * Built at construction, after backend.start() has given the base URL; blocking calls then run
     * on the test thread.
     */
    private val api = Retrofit.Builder()
        .baseUrl(backend.start())
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(AuthApi::class.java)

    @After
    fun stop() = backend.stop()

    /**
     * Wraps a value as a text/plain body, the form each authGateway field is sent in.
     */
    private fun part(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())

    private fun signIn(phone: String, code: String) =
        api.authGateway(part(phone), part(code), part("rider"), part("secret"), part("password"), null, null)

    @Test
    fun theCodeSentAtRegistrationSignsTheRiderIn() {
        api.registration(RegisterRequest("+380501112233", null)).blockingAwait()

        val token = signIn("+380501112233", backend.lastCode("+380501112233")).blockingGet()

        assertEquals("rider", token.clientId)
        assertTrue(token.accessToken.isNotEmpty())
        assertFalse(token.isCorporate)
    }

    @Test
    fun aWrongCodeIsRefused() {
        api.registration(RegisterRequest("+380501112244", null)).blockingAwait()
        // Picks a code certain to differ from the real one: 1111 if the real code is 0000, else
        // 0000.
        val wrong = if (backend.lastCode("+380501112244") == "0000") "1111" else "0000"

        val error = runCatching { signIn("+380501112244", wrong).blockingGet() }.exceptionOrNull()

        // blockingGet rethrows Retrofit's HttpException unchanged, since it is unchecked; the
        // refused code gives status 400.
        assertEquals(400, (error as HttpException).code())
    }
}
