/*
 * Wraps a single phone number that Gson writes under the key phone.
 */
package ua.com.renritra.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class RegisterRequest(
    @SerializedName("phone") val phone: String
)
