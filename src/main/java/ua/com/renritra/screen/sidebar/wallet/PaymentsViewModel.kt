/*
 * Wraps wallet loading and card removal as Singles delivered through ioToMainSingle. Wallets are
 * turned into UI models by a mapper that takes the Google Pay flag. Card removal is chained with a
 * reload of the payment methods.
 */
package ua.com.renritra.screen.sidebar.wallet

import io.reactivex.rxjava3.core.Single
import checkout.PaymentStateMapper as PaymentsWalletMapper
import app.payment.methods.PaymentMethodsSessionUseCase
import app.payments.PaymentMethodsResponse
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.payment.usecases.PaymentCardRemover
import app.payment.usecases.WalletLoader
import payment2.PaymentWallet
import app.wallet2.UIWallet
import java.util.concurrent.TimeUnit

class PaymentsViewModel(
    private val getWalletUseCase: WalletLoader,
    private val removePaymentCardUseCase: PaymentCardRemover,
    private val getPaymentMethodsUseCase: PaymentMethodsSessionUseCase
) : RiderBaseViewModel() {

    /**
     * The flag is passed into the mapper, so the same wallet can map differently depending on
     * whether Google Pay is enabled.
     */
    fun getWallet(googlePayEnabled: Boolean): Single<UIWallet> =
        getWalletUseCase.getWalletFull2()
            .map { mapWallet(googlePayEnabled, it) }
            .ioToMainSingle()

    /**
     * After the removal completes, waits 2000 ms and then reloads payment methods without updating
     * the last session method; the Single emits that reloaded response.
     */
    fun removeCard(id: String): Single<PaymentMethodsResponse> =
        removePaymentCardUseCase.removePaymentCard(id)
            .delay(2000, TimeUnit.MILLISECONDS)
            .andThen(getPaymentMethodsUseCase.loadPaymentMethods(updateLastSessionMethod = false))
            .ioToMainSingle()

    private fun mapWallet(googlePayEnabled: Boolean, wallet: PaymentWallet): UIWallet =
        PaymentsWalletMapper(googlePayEnabled).map(wallet)
}
