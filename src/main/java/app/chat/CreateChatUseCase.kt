/*
 * Creates the chat for an order and driver through the messages repository.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository
import io.reactivex.rxjava3.core.Completable

class CreateChatUseCase(private val chatSection: MessagesRepository) {

    data class Param(val orderId: String, val driverId: String)

    fun execute(param: Param): Completable {
        val orderId = param.orderId
        val driverId = param.driverId
        /**
         * Unbounded retry: any error resubscribes, so the returned Completable never fails.
         */
        return chatSection.createChat(orderId, driverId).retry()
    }
}
