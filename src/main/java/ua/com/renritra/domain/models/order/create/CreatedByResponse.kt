/*
 * Holds an id, a phone and a nullable name, read as an order's created_by object.
 */
package ua.com.renritra.domain.models.order.create

data class CreatedByResponse(
    val id: String,
    val name: String?,
    val phone: String
)
