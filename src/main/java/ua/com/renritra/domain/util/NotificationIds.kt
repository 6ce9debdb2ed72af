/*
 * Two distinct notification ids, one for support feedback and one for rating a delivery.
 */
package ua.com.renritra.domain.util

object NotificationIds {
    const val SUPPORT_FEEDBACK_NOTIFICATION_ID = 1231
    const val RATE_DELIVERY_BY_RECIPIENT_NOTIFICATION_ID = 1232
}
