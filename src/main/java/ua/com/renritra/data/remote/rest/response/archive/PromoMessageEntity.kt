/*
 * Promotional message parsed by Gson, with its send time as a Date, nullable text and a
 * message_type string.
 */
package ua.com.renritra.data.remote.rest.response.archive

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PromoMessageEntity(
    @SerializedName("sent_at") val sentAt: Date,
    @SerializedName("message") val message: String?,
    @SerializedName("message_type") val messageType: String
)
