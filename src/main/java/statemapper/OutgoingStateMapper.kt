package statemapper

import app.chat.ui.OutgoingMessageState
import chat.model.ChatMessageStatus

/**
 * The look of an outgoing message in this status; null for a status an outgoing message never
 * shows (none, typing).
 */
fun ChatMessageStatus.toOutgoingState(): OutgoingMessageState? = when (this) {
    ChatMessageStatus.SENDING -> OutgoingMessageState.SendingState
    ChatMessageStatus.SENT -> OutgoingMessageState.SentState
    ChatMessageStatus.DELIVERED -> OutgoingMessageState.DeliveredState
    ChatMessageStatus.READ -> OutgoingMessageState.ReadState
    ChatMessageStatus.SEND_ERROR -> OutgoingMessageState.NotSentState
    ChatMessageStatus.NONE, ChatMessageStatus.TYPING -> null
}
