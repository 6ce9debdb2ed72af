/*
 * Provides the debt screen's data and actions. It loads the wallet balance from the remote source
 * only and keeps the last one loaded. It builds the payment-methods list together with a DiffUtil
 * result for the adapter. It also pays the debt, handles Google Pay payments and triggers cost
 * recalculation. Balance, list and Google Pay calls return Singles. payDebt returns a Completable
 * that plays a sound after a Mastercard payment succeeds.
 */
package ua.com.renritra.screen.payment.debt

import wallet.ui2.PaymentsAdapter
import androidx.recyclerview.widget.DiffUtil
import payment2.WalletBalance
import cost.ForceRequestCostCalculationUseCase
import app.googlepay.payment.GooglePayPaymentRepository as GetGooglePayPaymentMethodUseCase
import app.googlepay.payment.GooglePayPayment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import ua.com.renritra.data.util.MediaManager
import app.carclass2.UserPaymentMethodsInteractor
import app.carclass2.UserPaymentMethodsInteractor as GetUiPaymentMethodsUseCase
import app.payment.GooglePayRequest
import app.address.PaymentMethod2 as PaymentMethod
import app.payment.usecases.PolicyLoader as GetBalanceUseCase
import app.payment.usecases.DebtPaymentCommand as PayDebtUseCase
import app.payment.model.CachePolicy
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.R
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class DebtViewModel(
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getPaymentCardsUseCase: UserPaymentMethodsInteractor,
    private val payDebtCodeUseCase: PayDebtUseCase,
    private val getGooglePayPaymentMethodUseCase: GetGooglePayPaymentMethodUseCase,
    private val forceRequestCostCalculationUseCase: ForceRequestCostCalculationUseCase,
    private val mediaManager: MediaManager
) : RiderBaseViewModel() {

    /**
     * Null until loadBalance first succeeds. A failed load keeps the previous value.
     */
    private var balance: WalletBalance? = null

    /**
     * REMOTE_ONLY skips any cached balance. The value is stored only on success, and only when the
     * returned Single is subscribed.
     */
    fun loadBalance(): Single<WalletBalance> {
        return getBalanceUseCase.loadByPolicy(GetBalanceUseCase.Param(CachePolicy.REMOTE_ONLY))
            .ioToMainSingle()
            .doOnSuccess { balance -> storeBalance(balance) }
    }

    private fun storeBalance(balance: WalletBalance) {
        this.balance = balance
    }

    /**
     * oldList is read when the diff is computed, not when this method is called, so the caller's
     * list at that time is compared. The use case Param gets isGooglePayEnable and a fixed false.
     */
    fun getUiPaymentMethods(
        oldList: Callable<List<PaymentMethod>?>,
        isGooglePayEnable: Boolean
    ): Single<Pair<List<PaymentMethod>, DiffUtil.DiffResult>> {
        return getPaymentCardsUseCase
            .getUserPaymentMethods(
                GetUiPaymentMethodsUseCase.Param(isGooglePayEnable, false),
            )
            .map { list -> copyList(list) }
            .map { list -> calculateDiffResult(oldList, list) }
            .ioToMainSingle()
    }

    fun getBalance(): WalletBalance? = balance

    /**
     * The sound plays only if the payment completes; on an error it does not play.
     */
    fun payDebt(cardId: String, debtThreshold: Double, currency: String, type: String?): Completable {
        return payDebtCodeUseCase.payDebt(
            PayDebtUseCase.Param(cardId, debtThreshold, currency)
        )
            .ioToMainCompletable()
            .doOnComplete { playSound(type) }

    }

    private fun playSound(type: String?) {
        // The comparison ignores case and returns false for a null type, so "mastercard" plays the
        // sound and null plays nothing.
        if ("MASTERCARD".equals(type, ignoreCase = true)) {
            mediaManager.playSoundFromRaw(R.raw.mastercardmp3)
        }
    }

    fun processGooglePayment(result: GooglePayRequest): Single<GooglePayPayment> {
        return getGooglePayPaymentMethodUseCase.getGooglePayPayment(result)
            .ioToMainSingle()
    }

    /**
     * Copies the methods into a new ArrayList, so the list emitted to the UI is a separate
     * instance from the one the use case returned.
     */
    private fun copyList(list: List<PaymentMethod>): List<PaymentMethod> = ArrayList(list)

    /**
     * Pairs the new list with its diff against the old one, so the UI can store the list and apply
     * the diff together. A null old list counts as empty, so the diff is then all insertions.
     */
    private fun calculateDiffResult(
        oldList: Callable<List<PaymentMethod>?>,
        list: List<PaymentMethod>
    ): Pair<List<PaymentMethod>, DiffUtil.DiffResult> {
        val callback = PaymentsAdapter.PaymentMethodsDiffCallback(oldList.call().orEmpty(), list)
        return list to DiffUtil.calculateDiff(callback)
    }

    fun forceRequestCostCalculation() {
        // Passes true, as AddPromoViewModel.forceRequestCostCalculation does.
        forceRequestCostCalculationUseCase.execute(true)
    }
}
