/*
 * Maps archived message entities to domain messages, converting the raw message type through
 * ArchiveMessageType.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType

class ArchiveMessageResponseMapper : Mapper<ArchiveMessageEntity, ArchiveMessage>() {

    override fun mapList(typeList: MutableList<ArchiveMessageEntity>): MutableList<ArchiveMessage> {
        throw NotImplementedError("Not implemented method")
    }

    /**
     * Accepts only entities with both message and orderId set, the two fields that map unwraps
     * with !!.
     */
    override fun filter(from: ArchiveMessageEntity) = from.message != null && from.orderId != null

    /**
     * The order id becomes the message's group id, and map throws on an entity that fails filter.
     */
    override fun map(from: ArchiveMessageEntity) = with(from) {
        ArchiveMessage(
            type = ArchiveMessageType.convert(messageType),
            message = message!!,
            sendDate = sendDate,
            groupId = orderId!!
        )
    }
}
