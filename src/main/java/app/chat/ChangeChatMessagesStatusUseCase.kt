package app.chat

import app.payment.model.AppRepository.MessagesRepository
import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import chat.util.ChatMessageChecks
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Completable

/**
 * Applies a status change to a batch of chat messages, writing only those whose current status may
 * move to the new one.
 */
class ChangeChatMessagesStatusUseCase(private val chatSection: MessagesRepository) {

    data class Param(
        val chatKey: RideParticipants,
        val messages: List<ChatMessage>,
        val newMessageStatus: ChatMessageStatus
    )

    /**
     * The map defines what statuses of message MUST be changed to specified status.
     * For example: [ChatMessageStatus.DELIVERED] == [ChatMessageStatus.SENT]
     * means that only messages with status SENT should be marked as DELIVERED
     */
    private val statusTransitions: Map<ChatMessageStatus, Array<ChatMessageStatus>> = mapOf(
        ChatMessageStatus.DELIVERED to arrayOf(ChatMessageStatus.SENT),
        ChatMessageStatus.READ to arrayOf(ChatMessageStatus.DELIVERED, ChatMessageStatus.SENT)
    )

    fun execute(param: Param): Completable {
        val (chatKey, messages, newMessageStatus) = param
        /**
         * A status with no entry in the map gets no allowed sources, so nothing is updated and the
         * call completes at once.
         */
        val transitions: Array<ChatMessageStatus> = statusTransitions[newMessageStatus] ?: emptyArray()

        // calculate subset of messages to update
        val updatedMessages: List<ChatMessage> = messages
            .asSequence()
            .filter { ChatMessageChecks.isValid(it) }
            // filter and transform
            .filter { transitions.contains(it.status) }
            .map { it.copy(status = newMessageStatus) }
            .toList()

        // if something to be updated
        return when {
            // An empty result skips the repository call entirely, including when the input list is
            // empty.
            updatedMessages.isNotEmpty() ->
                chatSection.saveMessages(chatKey.getOrderId(), chatKey.getDriverId(), updatedMessages)

            else -> Completable.complete()
        }
    }
}
