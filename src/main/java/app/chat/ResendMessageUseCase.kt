/*
 * Re-sends a stored message, looked up by id, and writes its final status back to the repository.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository
import chat.model.ChatMessageStatus
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Completable

class ResendMessageUseCase(private val chatSection: MessagesRepository) {

    data class Param(val chatKey: RideParticipants, val messageId: String)

    fun execute(param: Param): Completable {
        val (chatKey, messageId) = param
        /**
         * No match yields an error Completable; nothing is sent or updated.
         */
        val message = chatSection.getMessageById(messageId)
        return if (message == null) {
            Completable.error(Exception("There's no message with random_id=$messageId"))
        } else {
            val messageForResend = message.copy(status = ChatMessageStatus.SENDING)
            chatSection.sendMessage(chatKey.getOrderId(), chatKey.getDriverId(), messageForResend)
                .doOnError {
                    // Status updates copy the original message, not the SENDING copy; the error
                    // still reaches the subscriber after this runs.
                    chatSection.updateMessage(message.copy(status = ChatMessageStatus.SEND_ERROR))
                }
                .doOnComplete {
                    chatSection.updateMessage(message.copy(status = ChatMessageStatus.SENT))
                }
        }
    }
}
