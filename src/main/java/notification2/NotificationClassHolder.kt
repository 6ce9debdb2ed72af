/*
 * Event whose payload is a concrete BaseNotification subclass.
 */
package notification2

class NotificationClassHolder<T : BaseNotification>(val notificationClassToCancel: Class<T>) : Event2()
