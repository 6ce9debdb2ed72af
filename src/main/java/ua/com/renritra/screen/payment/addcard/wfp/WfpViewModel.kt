/*
 * Exposes the WayForPay add-card screen's data as Rx Singles, each passed through ioToMainSingle.
 * Through its use cases it can fetch the WayForPay request entity, load payment methods, and look
 * up a message for a payment reason code. The reason-code lookup runs only after a payment-methods
 * load has succeeded.
 */
package ua.com.renritra.screen.payment.addcard.wfp

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.payment.methods.PaymentMethodsSessionUseCase
import app.payment.methods.WayForPayRequestUseCase
import app.payments.PaymentMethodsResponse
import app.promo.bridge.PaymentReasonGateway
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class WfpViewModel(
    private val getWfpUrlUseCase: WayForPayRequestUseCase,
    private val getReasonCodeMessageUseCase: PaymentReasonGateway,
    private val getPaymentMethodsUseCase: PaymentMethodsSessionUseCase
) : RiderBaseViewModel() {

    fun getWfpUrl(): Single<WayForPayRequestUseCase.WfpRequestEntity> {
        return getWfpUrlUseCase.getWfpRequest().ioToMainSingle()
    }

    fun getPaymentMethods(): Single<PaymentMethodsResponse> {
        // Passes true to loadPaymentMethods, while the reason-code path passes false.
        return getPaymentMethodsUseCase.loadPaymentMethods(true).ioToMainSingle()
    }

    /**
     * flatMap delays the gateway lookup until loadPaymentMethods(false) succeeds. If that load
     * fails, its error reaches the subscriber and no message is looked up.
     */
    fun getReasonCodeMessage(reasonCode: Int): Single<String> {
        return getPaymentMethodsUseCase.loadPaymentMethods(false)
            .flatMap { getReasonCode(reasonCode, it) }
            .ioToMainSingle()
    }

    /**
     * Builds the result from reasonCode alone, through the reason gateway.
     */
    private fun getReasonCode(
        reasonCode: Int,
        paymentMethodsResponse: PaymentMethodsResponse
    ): SingleSource<String> {
        return getReasonCodeMessageUseCase.getReasonCode(reasonCode)
    }
}
