/*
 * Wraps one token string that Gson writes under the JSON key token.
 */
package ua.com.renritra.data.remote.rest.request.notifications

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("token") val token: String
)
