/*
 * Holds the login body that Gson writes as JSON under each SerializedName key, such as grant_type,
 * client_id and client_secret.
 */
package ua.com.renritra.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: CharSequence,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: CharSequence,
    @SerializedName("client_secret") val clientSecret: CharSequence
)
