/*
 * Converts a server page response into the domain page, passing the isHasMore flag through
 * unchanged.
 */
package mapper

import chat.model.ChatMessage
import chat.model.ChatMessageList
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageListResponse
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/** A page of chat messages; each item goes through [messageMapper]. */
class ChatMessageListMapper(
    private val messageMapper: BaseMapper<ChatMessageResponse, ChatMessage>
) : BaseMapper<ChatMessageListResponse, ChatMessageList>() {

    /**
     * A null item list becomes an empty list before mapping.
     */
    override fun map(from: ChatMessageListResponse): ChatMessageList =
        ChatMessageList(messageMapper.mapList(from.items.orEmpty()), from.isHasMore)
}
