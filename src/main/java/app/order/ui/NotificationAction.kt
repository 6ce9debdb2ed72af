/*
 * Actions on a notification: dismiss it, or open it with optional text.
 */
package app.order.ui

sealed class NotificationAction {
    object Dismiss: NotificationAction()
    class Open(val text: String? = null): NotificationAction()
}
