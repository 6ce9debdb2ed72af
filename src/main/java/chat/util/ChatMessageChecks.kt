package chat.util

import chat.model.ChatMessage

/** A message the driver wrote: its sender is the order's driver. */
fun ChatMessage.isCreatedByDriver(): Boolean = senderId == driverId

object ChatMessageChecks {
    /** Only a message the server has numbered (messageId set) can have its status changed. */
    fun isValid(message: ChatMessage): Boolean = message.messageId != null
}
