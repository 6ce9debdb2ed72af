/*
 * Carries a phone number, which Gson sends under the username key.
 */
package ua.com.renritra.base.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class SendCodeRequest(
    @SerializedName("username")
    private val phone: String
)
