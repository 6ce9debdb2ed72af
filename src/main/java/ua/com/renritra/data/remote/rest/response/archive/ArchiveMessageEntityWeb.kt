/*
 * Describes one archived message as Gson reads it from JSON, where the message text and order uid
 * may be absent.
 */
package ua.com.renritra.data.remote.rest.response.archive

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ArchiveMessageEntityWeb(
    @SerializedName("message") val message: String?,
    @SerializedName("send_date") val sendDate: Date,
    @SerializedName("order_uid") val orderUid: String?,
    @SerializedName("umsg_type") val umsgType: String,
    @SerializedName("uid") val uid: String)
