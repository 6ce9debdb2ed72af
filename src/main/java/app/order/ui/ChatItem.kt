/*
 * Sealed type for chat list rows, so a when over it can cover messages and headers exhaustively.
 */
package app.order.ui

import androidx.annotation.DrawableRes

sealed class ChatItem {
    data class ChatMessage(
        @DrawableRes val icon: Int,
        val message: String,
        val position: MessagePosition,
        val timeReceived: String
    ) : ChatItem()

    data class ChatHeader(val textLeft: String) : ChatItem()
}
