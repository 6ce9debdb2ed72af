/*
 * Loads one page of ride chat messages with CachePolicy.REMOTE_ONLY, then chains
 * ChangeChatMessagesStatusUseCase on them before passing the page on.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository
import app.payment.model.CachePolicy
import chat.model.ChatMessageList
import chat.model.ChatMessageStatus
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Single

class GetChatMessagesUseCase(
    private val chatSection: MessagesRepository,
    private val changeChatMessagesStatusUseCase: ChangeChatMessagesStatusUseCase
) {

    data class Param(val chatKey: RideParticipants, val page: Int, val limit: Int)

    // loaded messages are marked as delivered before the page is emitted
    fun execute(param: Param): Single<ChatMessageList> {
        val chatKey = param.chatKey
        return chatSection.getMessages(chatKey.getOrderId(), chatKey.getDriverId(), param.page, param.limit, CachePolicy.REMOTE_ONLY)
            .flatMap { messageList: ChatMessageList ->
                val messages = messageList.items
                // If saving the statuses fails, the whole Single fails; on success the original
                // messageList is emitted, so its items keep their loaded statuses rather than the
                // updated copies.
                changeChatMessagesStatusUseCase
                    .execute(ChangeChatMessagesStatusUseCase.Param(chatKey, messages, ChatMessageStatus.DELIVERED))
                    .toSingleDefault(messageList)
            }
    }
}
