/*
 * One page of chat messages, with a flag saying whether more remain.
 */
package chat.model

data class ChatMessageList(val items: List<ChatMessage>, val hasMoreItems: Boolean)
