/*
 * Keeps the two delivery type strings as compile-time constants, inlined wherever used.
 */
package ua.com.renritra.domain.models.order.create

object DeliveryType {
    const val TO_DOOR = "to_door"
    const val BY_ADDRESS = "by_address"
}
