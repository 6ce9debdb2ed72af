/*
 * Backs the screen that switches payment for an active order. getPaymentMethods loads the choices
 * for an order, getGooglePayPayment turns a Google Pay request into a payment, and
 * changePaymentMethod applies the selection. Each one returns an Rx source passed through the
 * io-to-main helpers, and the screen subscribes to it. A success analytics event is recorded only
 * when the change completes.
 */
package ua.com.renritra.screen.activeorderchangepayment

import app.analytics5.ScreenTracker
import androidx.compose.runtime.internal.StabilityInferred
import app.googlepay.payment.GooglePayPayment
import app.googlepay.payment.GooglePayPaymentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.address.PaymentMethod2 as PaymentMethod
import payment.methods.ActivePaymentMethods
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.usecases.order.ChangePaymentMethodUseCase
import app.payment.GooglePayRequest

@StabilityInferred(parameters = 0)
class ActiveOrderChangePaymentMethodViewModel(
    private val changeActiveOrderPaymentTypeUseCase: ChangePaymentMethodUseCase,
    private val activeOrderEventUseCase: ScreenTracker,
    private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
    private val getActiveOrderPaymentsMethodsUseCase: ActivePaymentMethods
) : RiderBaseViewModel() {

    fun changePaymentMethod(orderUid: String, paymentMethodId: String): Completable =
        changeActiveOrderPaymentTypeUseCase.execute(ChangePaymentMethodUseCase.ChangePaymentParams(orderUid, paymentMethodId))
            .doOnComplete { trackEvent("Change Payment Success") }
            .ioToMainCompletable()

    fun getGooglePayPayment(result: GooglePayRequest): Single<GooglePayPayment> =
        getGooglePayPaymentMethodUseCase.getGooglePayPayment(result).ioToMainSingle()

    /**
     * The order id and the Google Pay flag reach the loader together in one Param.
     */
    fun getPaymentMethods(orderUid: String, googlePayEnabled: Boolean): Single<List<PaymentMethod>> =
        getActiveOrderPaymentsMethodsUseCase.loadMethodsFor(ActivePaymentMethods.Param(orderUid, googlePayEnabled)).ioToMainSingle()

    fun trackEvent(event: String) = activeOrderEventUseCase.trackScreen(event)
}
