/*
 * Immutable value holding a billing address plus card details and network strings.
 */
package ua.com.renritra.domain.models.wallet.googlepay

data class Info (
        val billingAddress: BillingAddress,

        val cardDetails: String,

        val cardNetwork: String
)
