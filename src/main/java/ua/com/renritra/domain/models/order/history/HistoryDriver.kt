/*
 * Driver details for order history, where disabilities is optional and defaults to null.
 */
package ua.com.renritra.domain.models.order.history

data class HistoryDriver(
    val id: String,
    val name: String,
    val phone: String,
    val disabilities: String? = null
)
