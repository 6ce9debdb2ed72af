package chatui

import com.stfalcon.chatkit.commons.models.IUser

/**
 * A chat participant as the chat screen shows it: its id and avatar.
 */
interface UserModel : IUser {
    override val id: String

    fun getAvatarUrl(): String?
}
