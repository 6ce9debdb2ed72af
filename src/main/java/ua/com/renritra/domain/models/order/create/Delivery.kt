/*
 * Recipient and drop-off details for a delivery order.
 */
package ua.com.renritra.domain.models.order.create

data class Delivery(
    val deliveryType: String,
    val recipientName: String,
    val recipientPhone: String,
    val apartmentInfo: ApartmentInfo?,
)
