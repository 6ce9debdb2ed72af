/*
 * Bundles token, phone and device into one JSON body for Gson, with os set to 2 unless the caller
 * passes another number.
 */
package ua.com.renritra.data.remote.rest.request.notifications

import com.google.gson.annotations.SerializedName

data class SubscribeNotificationsRequest(
    @SerializedName("token") val token: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("device") val device: String,
    @SerializedName("os") val os: Int = 2
)
