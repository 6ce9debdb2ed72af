/*
 * Records who created an order: a nullable id and a phone.
 */
package ua.com.renritra.domain.models.order.active

data class CreatedBy(
    val id: String?,
    val phone: String
)
