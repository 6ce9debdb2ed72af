/*
 * Holds one feedback entry that Gson reads from the snake_case keys in the annotations; the id and
 * orderUid defaults apply when it is built in Kotlin code.
 */
package ua.com.renritra.domain.models.order

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DriverFeedback(
    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("order_uid")
    val orderUid: String? = null,

    @SerializedName("client_name")
    val clientName: String,

    @SerializedName("comment")
    val comment: String,

    @SerializedName("rating")
    val rating: Int,

    @SerializedName("editable")
    val editable: Boolean,

    @SerializedName("created_at")
    val createdAt: Date,
)
