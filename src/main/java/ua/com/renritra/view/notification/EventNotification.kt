package ua.com.renritra.view.notification

/**
 * The notification type that the screens' broadcast view subscribes to for app events.
 */
abstract class EventNotification : NotificationBroadcastView.Notification()
