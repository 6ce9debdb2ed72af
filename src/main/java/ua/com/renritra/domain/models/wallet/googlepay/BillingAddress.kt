/*
 * Billing address for Google Pay, with every field a required, non-null string and no defaults.
 */
package ua.com.renritra.domain.models.wallet.googlepay

data class BillingAddress(
    val address1: String,
    val address2: String,
    val address3: String,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val postalCode: String,
    val sortingCode: String
)
