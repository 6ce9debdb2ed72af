/*
 * Token response read from JSON: access and refresh tokens, client and app identifiers, lifetime
 * given both as expires_in and as expires and issued dates, and a corporate flag defaulting to
 * false.
 */
package ua.com.renritra.domain.models.auth

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Token(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("expires") val expires: Date,
    @SerializedName("issued") val issued: Date,
    @SerializedName("app_uid") val appUid: String,
    @SerializedName("is_corporate") val isCorporate: Boolean = false)
