/*
 * Builds a PaymentWallet from the balance and the non-cash payment methods. Both Singles are
 * zipped, so the combiner runs only after each has emitted, and an error from either one fails the
 * whole wallet. The work is subscribed on the io scheduler.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.wallet.PaymentWallet
import ua.com.renritra.domain.usecase.base.UseCase

class GetPaymentWalletUseCase(private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCase<PaymentWallet> {

    override fun execute(): Single<PaymentWallet> {
        return buildWallet()
    }

    private fun buildWallet(): Single<PaymentWallet> {
        return Single.zip(
                balanceWithFallback(),
                paymentMethodsList(),
                PaymentWalletCombiner
        )
                .subscribeOn(Schedulers.io())
    }

    // Falls back to the locally stored balance when the remote request fails
    private fun balanceWithFallback(): Single<Double> {
        return paymentSection.getBalance(DataFetchingPolicy.REMOTE_ONLY)
                .onErrorResumeNext {
                    // A failure of this local read is not caught, so it becomes the zip's error.
                    paymentSection.getBalance(DataFetchingPolicy.LOCAL_ONLY)
                }
    }

    private fun paymentMethodsList(): Single<List<PaymentMethod>> {
        return paymentSection.getPaymentMethods()
                .map(PaymentMethodsExtractor)
                .flattenAsObservable(PaymentListIdentity)
                .filter(NonCashPaymentFilter)
                .toList()
    }
}
