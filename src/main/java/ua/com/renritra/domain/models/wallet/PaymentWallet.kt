/*
 * Pairs a numeric balance with a list of payment methods.
 */
package ua.com.renritra.domain.models.wallet

import app.payments.PaymentMethod

data class PaymentWallet(
        val balance: Double,
        var payments: List<PaymentMethod>
)
