/*
 * Names an order's rider by phone and first name, with optional id.
 */
package ua.com.renritra.domain.models.order.active

data class OrderRider(
    val phone: String,
    val firstName: String,
    val riderId: String? = null
)
