/*
 * Holds a Google Pay payment id together with its card network.
 */
package ua.com.renritra.domain.usecase.payment.googlepay

data class GooglePayPayment(val paymentId: String, val network: String)
