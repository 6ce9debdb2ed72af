package ua.com.renritra.data.remote.rest.response.archive

import e5.c_2
import java.util.Date

/**
 * message may be null while sentAt and messageType are always present.
 */
data class PromoMessageEntity(
    @c_2("sent_at") val sentAt: Date,
    @c_2("message") val message: String?,
    @c_2("message_type") val messageType: String
)
