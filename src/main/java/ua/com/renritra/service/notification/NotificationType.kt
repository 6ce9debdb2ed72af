/*
 * Closed set of notification kinds. Because the class is sealed, a when over it can be exhaustive,
 * and its plain classes compare by identity rather than by contents.
 */
package ua.com.renritra.service.notification

import ua.com.renritra.domain.models.location.DriverLocation

sealed class NotificationType {
    class Order(val orderId: String) : NotificationType()
    class Feedback(val feedbackId: String) : NotificationType()
    class PlainText() : NotificationType()
    class Message() : NotificationType()
    class Gps(val driverLocation: DriverLocation, val orderUid: String) : NotificationType()
    class RateDelivery(val orderId: String) : NotificationType()
}
