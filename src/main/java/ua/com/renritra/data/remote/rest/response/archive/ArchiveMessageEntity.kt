/*
 * Archived message parsed by Gson; sent_at is read into a java.util.Date using the Gson instance's
 * date handling, and message and orderId may be null.
 */
package ua.com.renritra.data.remote.rest.response.archive

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ArchiveMessageEntity(
    @SerializedName("message") val message: String?,
    @SerializedName("sent_at") val sendDate: Date,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("message_type") val messageType: String,
    @SerializedName("id") val id: String
)
