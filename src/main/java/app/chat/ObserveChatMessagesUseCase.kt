/*
 * Turns the repository's stream of all messages into a stream for one ride chat.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository
import chat.model.ChatMessage
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Observable

class ObserveChatMessagesUseCase(private val chatSection: MessagesRepository) {

    data class Param(val chatKey: RideParticipants)

    fun execute(param: Param): Observable<List<ChatMessage>> {
        val chatKey = param.chatKey
        /**
         * Each emission keeps only messages whose driverId and orderId both match the key; when
         * none match, an empty list is still emitted.
         */
        return chatSection.observeMessages()
            .map { messages: List<ChatMessage> ->
                messages
                    .asSequence()
                    .filter { m: ChatMessage -> m.driverId == chatKey.getDriverId() }
                    .filter { m: ChatMessage -> m.orderId == chatKey.getOrderId() }
                    .toList()
            }
    }
}
