/*
 * Carries a username, password, grant type and client credentials, which Gson serializes into a
 * JSON body under the keys shown.
 */
package ua.com.renritra.base.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

/**
 * Both token lifetimes are nullable but have no default, so every caller must pass them
 * explicitly, even as null.
 */
data class AuthRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: CharSequence,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("client_id")
    val clientId: CharSequence,
    @SerializedName("client_secret")
    val clientSecret: CharSequence,
    @SerializedName("access_token_lifetime_seconds")
    val accessTokenLifetimeSeconds: Int?,
    @SerializedName("refresh_token_lifetime_seconds")
    val refreshTokenLifetimeSeconds: Int?
)
