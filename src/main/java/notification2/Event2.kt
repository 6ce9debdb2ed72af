package notification2

import ua.com.evrivel.core.notification.NotificationBroadcastView.NotificationViewModel

/**
 * An event on the notification bus that is no notification itself but acts on the ones shown
 * (NotificationClassHolder cancels those of one class).
 */
abstract class Event2 : NotificationViewModel()
