package domain

/**
 * Tells whether the app is in the foreground and notifies listeners when it comes to the
 * foreground or goes to the background.
 */
interface ForegroundTracker {

    val isInForeground: Boolean

    fun addListener(listener: Listener)

    interface Listener {
        fun onForeground()

        fun onBackground()
    }
}
