/*
 * Pairs a wallet balance with a replaceable list of payment methods.
 */
package payment2

import app.address.PaymentMethod2

data class PaymentWallet(
    val wallet: WalletBalance,
    var payments: List<PaymentMethod2>
)
