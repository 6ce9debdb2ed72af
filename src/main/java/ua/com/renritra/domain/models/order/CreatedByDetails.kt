/*
 * Groups a phone number, which must be given, with an optional uid and first name.
 */
package ua.com.renritra.domain.models.order

data class CreatedByDetails(
    val uid: String? = null,
    val phone: String,
    val firstName: String?
)
