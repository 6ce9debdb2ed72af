/*
 * Asks the messages repository to notify the participants of one ride chat, using the order and
 * driver ids from its key.
 */
package app.chat

import app.order4.OrderSystem
import app.payment.model.AppRepository.MessagesRepository
import chat3.RideParticipants

class ChatNotificationUseCase(private val chatSection: MessagesRepository) {

    data class Param(val chatKey: RideParticipants)

    fun execute(params: Param) {
        val chatKey = params.chatKey
        chatSection.notifyParticipants(OrderSystem.RIDE, chatKey.getOrderId(), chatKey.getDriverId())
    }
}
