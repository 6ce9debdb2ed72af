/*
 * Id, phone and nullable name, matched to JSON keys by their field names.
 */
package ua.com.renritra.domain.models.order.gateway

data class CreatedByResponse(
        val id: String,
        val name: String?,
        val phone: String
)
