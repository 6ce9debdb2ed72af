/*
 * Builds the full payment wallet by combining the wallet balance with the payment methods that are
 * not cash. The balance is requested remote only and falls back to the local copy on error. The
 * methods are flattened from the repository result, filtered and collected back into a list. Both
 * Singles are zipped on the background scheduler, and the methods are mapped through PlaceMapper
 * into the wallet.
 */
package app.payment.usecases

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payments.PaymentMethod2
import app.places.PlaceMapper
import ua.com.renritra.domain.models.payment.PaymentTypes
import app.repository.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import payment2.PaymentWallet
import payment2.WalletBalance

class WalletLoader(private val paymentSection: AppRepository.PaymentRepository) {

    // Falls back to the locally stored balance when the remote request fails
    private fun loadRemoteBalance() =
        paymentSection.getWalletBalance(CachePolicy.REMOTE_ONLY).onErrorResumeNext {
            paymentSection.getWalletBalance(CachePolicy.LOCAL_ONLY)
        }

    private fun loadPaymentMethods() =
        paymentSection.getPaymentMethods()
            .map { it.paymentMethods }
            .flattenAsObservable { it }
            .filter { !PaymentTypes.isCashPayment(it.paymentType) }
            .toList()

    private fun getWalletFull(): Single<PaymentWallet> =
        Single.zip(
            loadRemoteBalance(),
            loadPaymentMethods()
        ) { balance: WalletBalance, paymentsList: List<PaymentMethod2> ->
            PaymentWallet(balance, PlaceMapper.mapList(paymentsList))
        }.subscribeOn(SchedulerProvider.background())

    fun getWalletFull2(): Single<PaymentWallet> = getWalletFull()
}
