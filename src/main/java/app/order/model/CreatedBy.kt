/*
 * Order creator record with an optional id and a required phone.
 */
package app.order.model

data class CreatedBy(
    val id: String?,
    val phone: String
)
