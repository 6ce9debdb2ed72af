package chatui

import java.util.Date

/**
 * A chat message as the chat screen shows it: who sent it, its text and when.
 */
interface MessageModel {
    val id: String
    val user: UserModel
    val text: String?
    var createdAt: Date
}
