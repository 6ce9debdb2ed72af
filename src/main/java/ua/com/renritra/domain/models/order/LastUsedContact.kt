/*
 * Pairs a contact name with a phone number as plain strings.
 */
package ua.com.renritra.domain.models.order

data class LastUsedContact(
    val name: String,
    val phone: String,
)
