/*
 * Optional address details; each part may be null independently.
 */
package ua.com.renritra.domain.models.order.create

data class ApartmentInfo(
    val entrance: String?,
    val floor: String?,
    val apartment: String?,
)
