/*
 * Registers a notification token together with a phone and a device string; os defaults to 2
 * unless the caller passes another value.
 */
package ua.com.renritra.base.data.remote.rest.request.notifications

import com.google.gson.annotations.SerializedName

data class SubscribeNotificationsRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("os")
    val os: Int = 2
)
