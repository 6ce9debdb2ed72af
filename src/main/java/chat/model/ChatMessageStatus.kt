/*
 * Delivery states of a chat message with numeric codes, mapped to and from lowercase backend
 * strings.
 */
package chat.model

enum class ChatMessageStatus(val code: Int) {
	NONE(0),
	SENDING(1),
	SENT(2),
	DELIVERED(3),
	READ(4),
	SEND_ERROR(5),
	TYPING(6);

	fun toBackendValue(): String =
			when (this) {
				DELIVERED -> "delivered"
				SENT -> "sent"
				READ -> "read"
				else -> ""
			}

	companion object {
		/**
		 * Matching ignores case, and any unrecognised string becomes NONE.
		 */
		fun fromBackendValue(backendValue: String): ChatMessageStatus =
				when (backendValue.lowercase()) {
					"delivered" -> DELIVERED
					"sent" -> SENT
					"read" -> READ
					else -> NONE
				}
	}
}
