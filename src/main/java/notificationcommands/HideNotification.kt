package notificationcommands

import ua.com.renritra.view.notification.NotificationBroadcastView.Notification

/** A command through the Notificator: hide the shown notification of this class, if any. */
class HideNotification(val notificationClass: Class<out Notification>) : Notification()
