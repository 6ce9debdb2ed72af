package chatui

/**
 * A chat participant as the chat screen shows it: its id and avatar.
 */
interface UserModel {
    val id: String

    fun getAvatarUrl(): String?
}
