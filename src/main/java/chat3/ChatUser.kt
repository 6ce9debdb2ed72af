/*
 * A chat participant as a UserModel, whose avatar URL may be null.
 */
package chat3

import chatui.UserModel

data class ChatUser(
    override val id: String,
    val name: String,
    val avatar: String?
) : UserModel {
    override fun getAvatarUrl(): String? = avatar
}
