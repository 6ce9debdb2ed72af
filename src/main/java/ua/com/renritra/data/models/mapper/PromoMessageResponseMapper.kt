/*
 * Turns promo message entities into rider plain-text archive messages. Each message keeps its send
 * time both as the raw value and as a display string made by the shared formatter.
 */
package ua.com.renritra.data.models.mapper

import java.text.SimpleDateFormat
import java.util.Locale

import ua.com.renritra.data.remote.rest.response.archive.PromoMessageEntity
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType

class PromoMessageResponseMapper : Mapper<PromoMessageEntity, ArchiveMessage>() {

    /**
     * Gives the day, the numeric month and a four-digit year, separated by spaces; the fixed
     * English locale keeps the output the same whatever the device locale is.
     */
    private val formatter = SimpleDateFormat("dd MM yyyy", Locale.ENGLISH)

    override fun mapList(typeList: List<PromoMessageEntity>): List<ArchiveMessage> {
        throw NotImplementedError("Not implemented method")
    }

    override fun filter(from: PromoMessageEntity): Boolean {
        return from.message != null
    }

    /**
     * The !! throws on a null message; filter returns false for exactly those entities.
     */
    override fun map(from: PromoMessageEntity): ArchiveMessage {
        return with(from) {
            ArchiveMessage(ArchiveMessageType.PLAINTEXT_RIDER,
                    message!!, sentAt, formatter.format(sentAt))
        }
    }
}
