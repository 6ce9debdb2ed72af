/*
 * Wraps one email address that Gson writes under the key "email".
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName(value = "email") val email: String
)
