/*
 * Local broadcast action names for login, showing and hiding progress.
 */
package ua.com.renritra.core

object Broadcaster {
    const val ACTION_LOGIN_SCREEN = "ACTION.LOGIN_SCREEN"
    const val ACTION_SHOW_PROGRESS = "ACTION.SHOW_PROGRESS"
    const val ACTION_HIDE_PROGRESS = "ACTION.HIDE_PROGRESS"
}
