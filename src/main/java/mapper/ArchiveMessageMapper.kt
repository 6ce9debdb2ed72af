/*
 * Turns archived-message response entities into ArchiveMessage domain objects. filter accepts only
 * entities whose message and orderId are both non-null, and map assumes that check has already
 * passed.
 */
package mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType

class ArchiveMessageMapper : Mapper<ArchiveMessageEntity, ArchiveMessage>() {

    override fun mapList(typeList: List<ArchiveMessageEntity>): MutableList<ArchiveMessage> {
        throw NotImplementedError("Not implemented method")
    }

    /**
     * Precondition: from must pass filter, because a null message or orderId throws at the
     * non-null assertions below. The type code goes through ArchiveMessageType.convert.
     */
    override fun map(from: ArchiveMessageEntity): ArchiveMessage {
        val type = ArchiveMessageType.convert(from.messageType)
        val message = from.message!!
        val sendDate = from.sendDate
        val orderId = from.orderId!!
        return ArchiveMessage(type,
                message,
                sendDate,
                orderId)
    }

    override fun filter(from: ArchiveMessageEntity): Boolean = !(from.message == null || from.orderId == null)
}
