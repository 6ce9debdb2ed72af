/*
 * Opens an active order or a trip rating, each identified by an order uid.
 */
package ua.com.renritra.screen.flow.notificationcenter

interface NotificationCenterNavigator {
    fun openActiveOrder(orderUid: String)
    fun openRateTrip(orderUid: String, rate: Int)
}
