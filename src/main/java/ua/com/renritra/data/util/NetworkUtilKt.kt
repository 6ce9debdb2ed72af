/*
 * Helpers around OkHttp calls: building the form body for a token refresh, reading a Token from a
 * response, closing responses, and checking or building API-specific values.
 */
package ua.com.renritra.data.util

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.Response
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.util.error.ApiException

fun buildRefreshAuthTokenBody(credentialsProvider: CredentialsProvider): RequestBody =
        with(credentialsProvider) {
            // Without a stored token the refresh_token field is sent empty rather than omitted.
            FormBody.Builder()
                    .add("refresh_token", getToken()?.refreshToken ?: "")
                    .add("grant_type", "refresh_token")
                    .add("client_id", getOaUID())
                    .add("client_secret", getMD5OaUID())
                    .build()
        }

fun Response.closeForce() {
    body?.close()
    body?.charStream()?.close()
    close()
}

inline fun Response.convertResponseToToken(gson: Gson): Token {
    val jsonString = use({
        // use closes the response once the body is read; a response without a body throws here.
        body!!.source().readUtf8()
    })
    return gson.fromJson(jsonString, Token::class.java).also { _ -> body?.close() }
}

fun ApiException.isCreateOrderDuplicateError(): Boolean {
    // 409 is HTTP Conflict.
    return code == 409
}

fun providePromoImageUrl(imageId: String, localDataProvider: LocalDataProvider): String {
    return localDataProvider.getBaseApiUrl() + "/api/v1/promocontent/images/" + imageId
}

inline fun showErrorApiToast(m: String, showToast: (type: String) -> Unit) = showToast(m)
