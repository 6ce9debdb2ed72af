/*
 * Clears the messages repository cache; holds no state of its own.
 */
package app.chat

import app.payment.model.AppRepository.MessagesRepository

class ChatResetUseCase(private val chatSection: MessagesRepository) {

    fun reset() {
        chatSection.clearCache()
    }
}
