/*
 * Immutable value pairing a token string with its type string.
 */
package ua.com.renritra.domain.models.wallet.googlepay

data class TokenizationData (
        val token: String,

        val type: String
)
