/*
 * Adds the stored access token as a bearer header to outgoing requests and, when a response comes
 * back 401, refreshes the token under a lock before replaying the request. The refresh posts the
 * session credentials to the account auth endpoint through the same chain, retried with growing,
 * randomized delays. A 200 stores the parsed token and notifies the weakly held listener. A 400
 * that counts as a blocked error clears the session, logs the user out and throws. Comparing the
 * header that was sent with the current token skips the refresh when another request has already
 * replaced the token.
 */
package app.net

import app.analytics.AnalyticsSink
import ua.com.renritra.domain.util.error.ApiException
import app.error2.ApiIoException
import app.error2.ErrorReporter
import app.error2.isBlockedError
import app.error2.toApiException
import app.info.AppInfo
import app.network.buildRefreshRequest
import app.network.closeResponse
import app.network.parseAuthToken
import app.payment.model.AuthSession
import app.payment.model.StateListener
import app.repository.UserSession
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.pow
import kotlin.random.Random

class AuthInterceptor(
    private val credentialsProvider: AuthSession,
    private val componentsHelper: StateListener,
    private val gson: Gson,
    private val evrivelLog: ErrorReporter,
    private val localDataProvider: UserSession,
    private val appDataProvider: AppInfo,
    private val analyticsTracker: AnalyticsSink,
) : Interceptor {
    /**
     * Held for the whole 401 handling, so concurrent requests that fail at once refresh one at a
     * time and later ones see the token the first one saved.
     */
    private val lock = ReentrantLock()
    /**
     * Weakly held, so the interceptor does not keep the listener alive; once it is collected, a
     * successful refresh simply notifies nobody.
     */
    private var listener: WeakReference<AuthListener>? = null

    interface AuthListener {
        fun onReauthorized()
    }

    companion object

    fun setListener(listener: AuthListener) {
        this.listener = WeakReference(listener)
    }

    /**
     * The body comes from the stored credentials, the URL is the session's base URL plus the
     * account auth path, and app_uid is read by blocking on the token source.
     */
    private fun buildAuthRequest(credentials: AuthSession): Request {
        val body = buildRefreshRequest(credentials)
        val builder = Request.Builder()
            .url(localDataProvider.appBaseUrl + "/api/v1/account/auth")
            .post(body)
            .header("app_uid", appDataProvider.observeToken().blockingGet())
        return builder.build()
    }

    private fun proceedWithCredentials(chain: Interceptor.Chain, credentials: AuthSession): Response {
        return chain.proceed(buildAuthRequest(credentials))
    }

    /**
     * A null token gives the text "Bearer null", which never equals a missing Authorization
     * header.
     */
    private fun bearerHeader(accessToken: String?): String = "Bearer $accessToken"

    /**
     * When the stored access token is null or blank, the request goes out unchanged, without an
     * Authorization header.
     */
    private fun attachToken(chain: Interceptor.Chain): Request {
        val token = credentialsProvider.getToken()
        val accessToken = token?.accessToken

        if (accessToken.isNullOrBlank()) {
            return chain.request()
        }

        return chain.request().newBuilder()
            .header("Authorization", bearerHeader(accessToken))
            .build()
    }

    private fun proceed(chain: Interceptor.Chain): Response {
        return chain.proceed(attachToken(chain))
    }

    private fun isUnauthorized(response: Response): Boolean = response.code == 401

    private fun isBadRequest(response: Response): Boolean = response.code == 400

    private fun isSuccess(response: Response): Boolean = response.code == 200

    private fun logMessage(message: String) {
        evrivelLog.logMessage("AUTH_INTERCEPTOR: $message")
    }

    private fun trackTokenRefreshFailure(apiException: ApiException) {
        // A missing error body or missing codes are reported as 0.
        val code = apiException.error?.code ?: 0
        val subCode = apiException.error?.subCode ?: 0
        analyticsTracker.logEvent(
            "TokenRefreshFailed",
            mapOf("code" to code, "sub_code" to subCode)
        )
    }

    private fun forceLogout(apiException: ApiException) {
        trackTokenRefreshFailure(apiException)
        // The token is read before the session is cleared, so the login screen opens only if a
        // token existed beforehand.
        val token = credentialsProvider.getToken()
        credentialsProvider.clearSession()
        componentsHelper.restartApp()
        componentsHelper.logout()
        token?.also {
            analyticsTracker.setScreenName("ForceLogout")
            componentsHelper.openLoginScreen()
        }
    }

    /**
     * Calls action at once with attempt 0; while it returns false and attempt is below maxRetries,
     * it calls itself with attempt + 1 and a delay. That is at most 16 calls by default, and an
     * exception from action ends the loop.
     */
    private fun retryWithBackoff(
        maxRetries: Int = 15,
        withDelay: Boolean = false,
        attempt: Int = 0,
        action: (Int) -> Boolean,
    ) {
        if (withDelay) {
            // Exponential delay capped at 10 s, randomized within its upper half
            val delay = 100.0
                .times(2.0.pow(attempt.toDouble()))
                .coerceAtMost(10000.0)
            // For example, attempt 3 gives 100 × 2³ = 800 ms, so the sleep falls between 400 and
            // 800 ms; from attempt 7 (12800) the cap gives 5 to 10 s.
            val jitter = Random(System.nanoTime()).nextDouble(delay / 2, delay)
            Thread.sleep(jitter.toLong())
        }

        if (!action(attempt) && attempt < maxRetries) {
            retryWithBackoff(maxRetries, true, attempt + 1, action)
        }
    }

    /**
     * Returning true stops the retries (only on 200), and false asks for another attempt; each
     * branch closes the refresh response itself.
     */
    private fun tryRefresh(chain: Interceptor.Chain, attempt: Int): Boolean {
        // Attempt numbers start at 0 from retryWithBackoff, so showProgress fires on the first
        // retry, not the first try.
        if (attempt == 1) componentsHelper.showProgress()
        // The refresh call goes through chain.proceed, so it reaches the interceptors after this
        // one but does not re-enter this one.
        val responseWithCredentials = proceedWithCredentials(chain, credentialsProvider)
        when {
            isSuccess(responseWithCredentials) -> {
                val newToken = responseWithCredentials.parseAuthToken(gson)
                credentialsProvider.saveToken(newToken, true)
                listener?.get()?.onReauthorized()
                componentsHelper.hideProgress()
                responseWithCredentials.close()
                return true
            }

            isBadRequest(responseWithCredentials) -> {
                val apiException = responseWithCredentials.toApiException(gson, evrivelLog)
                responseWithCredentials.close()
                // A blocked error ends the retries by throwing after the forced logout; any other
                // 400 is retried like other failures.
                if (apiException.isBlockedError()) {
                    apiException.let {
                        forceLogout(it)
                        throw ApiIoException(it)
                    }
                } else {
                    return false
                }
            }

            else -> {
                responseWithCredentials.close()
                return false
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = attachToken(chain)
        val response = chain.proceed(request)
        // Responses other than 401 pass through untouched.
        if (isUnauthorized(response)) {
            lock.withLock {
                response.closeResponse()
                try {
                    // For example, a request sent with "Bearer A" while the store now holds B
                    // skips the refresh and is replayed with B. With no token stored, the header
                    // is null, it differs from "Bearer null", and no refresh runs.
                    val accessToken = request.header("Authorization")
                    val currentAccessToken = credentialsProvider.getToken()?.accessToken
                    // Refresh only if no other request has replaced the token meanwhile
                    if (accessToken == bearerHeader(currentAccessToken)) {
                        try {
                            retryWithBackoff(action = {
                                tryRefresh(chain, it)
                            })
                        } finally {
                            // Runs even when the retries run out or throw, so the indicator shown
                            // on the first retry is always hidden.
                            componentsHelper.hideProgress()
                        }
                    }

                    // Replays the request with whatever token is stored now, whether or not the
                    // refresh succeeded, while still holding the lock.
                    return proceed(chain)
                } catch (e: ApiException) {
                    // After logging, execution continues to the final return.
                    logMessage("ApiException, code = ${e.code}, subcode = ${e.error?.subCode}, message = ${e.error?.message}")
                }
            }
        }
        return response
    }
}
