/*
 * Google Pay request holding the API major and minor versions, the payer email and the payment
 * method data.
 */
package ua.com.renritra.domain.models.wallet.googlepay

data class GooglePayRequest(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val email: String,
    val paymentMethodData: PaymentMethodData
)
