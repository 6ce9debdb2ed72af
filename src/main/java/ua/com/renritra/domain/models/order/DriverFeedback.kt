package ua.com.renritra.domain.models.order

import e5.c_2
import java.util.Date

/**
 * id is nullable but defaults to 0, so an omitted id reads as 0, not null. orderUid instead
 * defaults to null.
 */
data class DriverFeedback(
    @c_2("id")
    val id: Int? = 0,

    @c_2("order_uid")
    val orderUid: String? = null,

    @c_2("client_name")
    val clientName: String,

    @c_2("comment")
    val comment: String,

    @c_2("rating")
    val rating: Int,

    @c_2("editable")
    val editable: Boolean,

    @c_2("created_at")
    val createdAt: Date,
)
