/*
 * Groups optional order parameters that all default to null, so a caller sets only the ones it
 * needs. It has no SerializedName annotations.
 */
package ua.com.renritra.domain.models.order.create

data class ProductParams(
    val transmissionType: String? = null,
    val seatsCount: String? = null,
    val carSeatType: String? = null,
    val deliveryParams: Delivery? = null,
)
