/*
 * Holds three nullable delivery fields that default to null. As a plain class rather than a data
 * class, two instances are equal only when they are the same object.
 */
package ua.com.renritra.domain.models.order

class DeliveryDetails(
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val deliveryType: String? = null
) {
}
