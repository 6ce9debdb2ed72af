/*
 * Adds the stored bearer token to each request and handles a 401 reply by refreshing the token
 * under a shared lock, then resending. intercept closes the 401 reply, takes requestLock and
 * compares the header it sent with the current token. That comparison decides whether a refresh is
 * still needed. proceedWithRetry posts refresh credentials to the auth path and stores the new
 * token, then notifies the listener. It keeps retrying after random pauses until it succeeds or
 * the refresh token is reported expired. An expired refresh token clears the session and throws.
 */
package ua.com.renritra.data.remote.rest.interceptor

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.data.util.buildRefreshAuthTokenBody
import ua.com.renritra.data.util.closeForce
import ua.com.renritra.data.util.convertResponseToToken
import ua.com.renritra.data.util.extractApiException
import ua.com.renritra.data.util.isRefreshTokenExpired
import ua.com.renritra.domain.contract.ComponentsHelper
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.domain.util.error.RefreshTokenErrorException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.random.Random

class AuthTokenInterceptor(private val credentialsProvider: CredentialsProvider,
                           private val componentsHelper: ComponentsHelper,
                           private val gson: Gson,
                           private val evrivelLog: EvrivelLog,
                           private val localDataProvider: LocalDataProvider,
                           private val appDataProvider: AppDataProvider) : Interceptor {
    /**
     * Serializes the refresh path so that concurrent 401 replies queue here. Requests that were
     * not rejected never take it.
     */
    private val requestLock = ReentrantLock()
    /**
     * Held weakly so the interceptor does not keep the listener alive. Once the listener is
     * collected, the reconnect call is skipped.
     */
    private var callbackRef: WeakReference<OnTokenExpiredListener>? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = authorizedRequest(chain)
        var response = chain.proceed(request)
        if (!isUnauthorized(response)) {
            return response
        }

        // If unauthorized then lock requests
        requestLock.lock()

        // Close unauthorized response to not leak resources
        response.closeForce()

        try {
            val accessToken = credentialsProvider.getToken()?.accessToken
            // Example: a request went out with "Bearer A". If the stored token is still A, this
            // thread refreshes. If another thread already stored B, the strings differ and the
            // request is resent with B. A request sent without the header never matches, since it
            // reads as null.
            if (request.header("Authorization") == bearerHeader(accessToken)) {
                // The request was sent with the current token, so refresh it
                proceedWithRetry(chain, false, 0)
                // Provide authorization with new access token
                response = proceedAuthorized(chain)
            } else {
                // The token has already been updated meanwhile, so just repeat the request
                response = proceedAuthorized(chain)
            }
        } catch (apiEx: ApiException) {
            // Logged and rethrown so the caller still sees the failure. The finally block releases
            // the lock in every case.
            log("ApiException, code = ${apiEx.code}, subcode = ${apiEx.error?.subCode}, message = ${apiEx.error?.message}")
            throw apiEx
        } finally {
            requestLock.unlock()
        }
        return response
    }

    private fun log(message: String) {
        evrivelLog.log("AUTH_INTERCEPTOR: $message")
    }

    fun setCallback(listener: OnTokenExpiredListener) {
        callbackRef = WeakReference(listener)
    }

    /**
     * attempt starts at 0, so progress is shown only when the second try begins. Each retry
     * recurses with attempt + 1 and a pause.
     */
    private fun proceedWithRetry(chain: Interceptor.Chain, withDelay: Boolean, attempt: Long) {
        if (withDelay) {
            // Sleeps 1 to 5 seconds, because the upper bound 6 is exclusive. The lock is still
            // held, so other 401 replies wait too.
            Thread.sleep(TimeUnit.SECONDS.toMillis(randomDelaySeconds()))
        }
        if (attempt == 1L) {
            componentsHelper.showProgress()
        }
        val response = proceedWithCredentials(chain, credentialsProvider)
        when {
            isOk(response) -> {
                credentialsProvider.updateToken(response.convertResponseToToken(gson), true)
                callbackRef?.get()?.reconnectSocketOnTokenExpired()
                componentsHelper.hideProgress()
                response.close()
            }
            isBadRequest(response) -> {
                // The error body is parsed before close(), because a closed response body can no
                // longer be read.
                val exception: ApiException = response.extractApiException(gson, evrivelLog)
                response.close()
                // Only an expired refresh token ends the loop with an exception out of intercept.
                // Any other 400 is retried like a non-200 reply.
                if (exception.isRefreshTokenExpired()) {
                    componentsHelper.hideProgress()
                    handleRefreshTokenExpired(exception)
                    throw RefreshTokenErrorException(exception)
                } else {
                    proceedWithRetry(chain, true, attempt + 1)
                }
            }
            else -> {
                response.close()
                proceedWithRetry(chain, true, attempt + 1)
            }
        }
    }

    /**
     * Reads the token before removing it, so the login screen is requested only if a token
     * existed. Tracking, removal, stopping services and clearing data happen either way.
     */
    private fun handleRefreshTokenExpired(exception: ApiException) {
        componentsHelper.trackRefreshTokenExpiredEvent(exception)
        val token = credentialsProvider.getToken()
        credentialsProvider.removeToken()
        componentsHelper.stopServices()
        componentsHelper.clearAllUserData()
        if (token != null) {
            componentsHelper.requestLoginScreen()
        }
    }

    private fun proceedAuthorized(chain: Interceptor.Chain) = chain.proceed(authorizedRequest(chain))

    private fun randomDelaySeconds() = Random(System.nanoTime()).nextLong(1, 6)

    private fun proceedWithCredentials(chain: Interceptor.Chain, credentialsProvider: CredentialsProvider) =
            chain.proceed(refreshTokenRequest(credentialsProvider))

    /**
     * Built fresh rather than from chain.request(), so it carries none of the original headers.
     * blockingGet waits on this thread for the app id.
     */
    private fun refreshTokenRequest(credentialsProvider: CredentialsProvider) = Request.Builder()
            .url(localDataProvider.getBaseApiUrl() + "/api/v1/account/auth")
            .post(buildRefreshAuthTokenBody(credentialsProvider))
            .header("app_uid", appDataProvider.getAppUID().blockingGet())
            .build()

    private fun authorizedRequest(chain: Interceptor.Chain): Request {
        val accessToken = credentialsProvider.getToken()?.accessToken
        // A null or blank token leaves the request as it is, with no Authorization header.
        return if (accessToken?.isNotBlank() == true) {
            chain.request().newBuilder()
                    .header("Authorization", bearerHeader(accessToken))
                    .build()
        } else {
            chain.request()
        }
    }

    private fun bearerHeader(accessToken: String?) = "Bearer $accessToken"

    private fun isOk(response: Response) = response.code == 200

    private fun isBadRequest(response: Response) = response.code == 400

    private fun isUnauthorized(response: Response) = response.code == 401

    interface OnTokenExpiredListener {
        fun reconnectSocketOnTokenExpired()
    }
}
