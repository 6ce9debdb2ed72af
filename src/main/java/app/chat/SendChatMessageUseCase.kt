/*
 * Builds an outgoing chat message for the current user and sends it, then records SENT or
 * SEND_ERROR for it in the repository. If getMe fails, nothing is built or sent.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.TimestampProvider
import app.text.millisToSeconds
import app.ui.UuidGenerator
import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Completable

class SendChatMessageUseCase(
    private val timeProvider: TimestampProvider,
    private val userSection: RiderRepository,
    private val chatSection: MessagesRepository
) {

    data class Param(val chatKey: RideParticipants, val text: String)

    fun execute(param: Param): Completable {
        val chatKey = param.chatKey
        val text = param.text
        val orderId = chatKey.getOrderId()
        val driverId = chatKey.getDriverId()
        /**
         * The message gets a fresh randomId, no messageId, text cut to at most 1000 characters (a
         * 1500-character text keeps its first 1000), sentAt from millisToSeconds of the current
         * time, and status SENDING.
         */
        return userSection.getMe()
            .map { me ->
                ChatMessage(
                    messageId = null,
                    randomId = UuidGenerator.generate(),
                    senderId = me.uid,
                    text = text.take(1000),
                    sentAt = timeProvider.currentTimeMillis().millisToSeconds(),
                    status = ChatMessageStatus.SENDING,
                    orderId = orderId,
                    driverId = driverId
                )
            }
            // send message on server and update its status, depending on status
            .flatMapCompletable { message: ChatMessage ->
                chatSection.sendMessage(orderId, driverId, message)
                    .doOnError {
                        // Both status updates copy the message that was sent, so randomId and
                        // sentAt stay the same; only status changes.
                        chatSection.updateMessage(message.copy(status = ChatMessageStatus.SEND_ERROR))
                    }
                    .doOnComplete {
                        chatSection.updateMessage(message.copy(status = ChatMessageStatus.SENT))
                    }
            }
    }
}
