package ua.com.renritra.screen.base

/**
 * A host activity that shows the app's own in-screen notifications and can close them all at once.
 */
interface CustomNotificationManager {
    fun closeAllCustomNotifications()
}
