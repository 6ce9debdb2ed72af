/*
 * Plain value holder, with no JSON mapping, pairing an order id with a timestamp and a
 * dialogShowed flag.
 */
package ua.com.renritra.domain.models.order.ordersettings

data class IncreaseCarClassDialogSettings(
    val orderId: String,
    val timestamp: Long,
    val dialogShowed: Boolean,
)
