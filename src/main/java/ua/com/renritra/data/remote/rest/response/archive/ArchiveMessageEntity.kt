package ua.com.renritra.data.remote.rest.response.archive

import e5.c_2
import java.util.Date

/**
 * Only sendDate, messageType and id are non-null; message and orderId may be absent.
 */
data class ArchiveMessageEntity(
    @c_2("message") val message: String?,
    @c_2("sent_at") val sendDate: Date,
    @c_2("order_id") val orderId: String?,
    @c_2("message_type") val messageType: String,
    @c_2("id") val id: String
)
