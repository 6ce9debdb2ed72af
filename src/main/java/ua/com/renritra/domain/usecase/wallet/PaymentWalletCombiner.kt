/*
 * Zip function that pairs the balance with the filtered payment methods into a PaymentWallet,
 * taking the balance as its first argument.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.functions.BiFunction
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.wallet.PaymentWallet

internal object PaymentWalletCombiner : BiFunction<Double, List<PaymentMethod>, PaymentWallet> {
    override fun apply(balance: Double, paymentsList: List<PaymentMethod>): PaymentWallet {
        return PaymentWallet(balance, paymentsList)
    }
}
