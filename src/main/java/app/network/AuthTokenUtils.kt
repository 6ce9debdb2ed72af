/*
 * Builds the form body for a refresh_token grant and turns an HTTP response into a Token via Gson.
 */
package app.network

import app.payment.model.AuthSession
import auth3.Token
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.Response

fun buildRefreshRequest(credentialsProvider: AuthSession): RequestBody {
    // A null token sends refresh_token without a value.
    return FormBody.Builder()
        .add("refresh_token", credentialsProvider.token?.refreshToken ?: "")
        .add("grant_type", "refresh_token")
        .add("client_id", credentialsProvider.clientId)
        .add("client_secret", credentialsProvider.clientSecret)
        .build()
}

fun Response.parseAuthToken(gson: Gson): Token {
    // use closes the response after the body is read; a response without a body throws here.
    val json = use { body!!.source().readUtf8() }
    val token = gson.fromJson(json, Token::class.java)
    body?.close()
    return token
}

fun Response.closeResponse() {
    body?.close()
    body?.charStream()?.close()
    close()
}
