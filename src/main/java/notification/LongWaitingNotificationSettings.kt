/*
 * Records, per order, a timestamp and whether its long-waiting notification was shown.
 */
package notification

data class LongWaitingNotificationSettings(
    val orderId: String,
    val timestamp: Long,
    val notificationShown: Boolean
)
