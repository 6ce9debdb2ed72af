/*
 * Wraps one phone value that Gson writes under the JSON key username, not phone.
 */
package ua.com.renritra.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class SendCodeRequest(
    @SerializedName("username") val phone: String
)
