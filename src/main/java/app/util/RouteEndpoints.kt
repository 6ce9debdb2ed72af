/*
 * Compares a message's sender and driver ids with dashes removed.
 */
package app.util

import chat.model.ChatMessage
import ua.com.renritra.base.data.util.removeDashes

fun ChatMessage.isSameEndpoints(): Boolean {
    return senderId.removeDashes() == driverId.removeDashes()
}
