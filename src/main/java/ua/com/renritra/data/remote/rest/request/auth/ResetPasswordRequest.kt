/*
 * Wraps one username that Gson writes under the JSON key username.
 */
package ua.com.renritra.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("username") val username: String
)
