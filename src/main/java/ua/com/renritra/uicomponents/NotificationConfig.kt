/*
 * Holds one compile-time Long delay constant, set to 300.
 */
package ua.com.renritra.uicomponents

object NotificationConfig {
    const val SHOW_NOTIFICATION_DELAY = 300L
}
