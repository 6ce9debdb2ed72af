/*
 * Immutable value grouping a description, a type string, card info and tokenization data.
 */
package ua.com.renritra.domain.models.wallet.googlepay

data class PaymentMethodData (
        val description: String,

        val info: Info,

        val tokenizationData: TokenizationData,

        val type: String
)
