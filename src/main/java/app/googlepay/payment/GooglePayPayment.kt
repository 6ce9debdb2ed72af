/*
 * Holds a Google Pay payment id together with the card network it used.
 */
package app.googlepay.payment

data class GooglePayPayment(
    val paymentId: String,
    val network: String,
)
