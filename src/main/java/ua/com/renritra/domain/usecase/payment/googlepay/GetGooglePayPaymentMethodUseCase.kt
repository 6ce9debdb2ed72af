/*
 * Fetches a Google Pay payment id for a request and pairs it with the card network taken from that
 * same request. The mapper keeps the request, so each emitted id is combined with its cardNetwork.
 * Errors from the data source pass through without mapping.
 */
package ua.com.renritra.domain.usecase.payment.googlepay

import io.reactivex.Single
import io.reactivex.functions.Function

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest
import ua.com.renritra.domain.usecase.base.UseCase

open class GetGooglePayPaymentMethodUseCase(private val dataSection: DataSource.PaymentSection) :
        UseCase.SingleUseCaseWithParams<GooglePayRequest, GooglePayPayment> {

    override fun execute(param: GooglePayRequest): Single<GooglePayPayment> {
        return dataSection.getGooglePayPaymentMethod(param)
                .map(PaymentIdMapper(param))
    }

    private class PaymentIdMapper(private val request: GooglePayRequest) : Function<String, GooglePayPayment> {

        override fun apply(paymentId: String): GooglePayPayment {
            return GooglePayPayment(paymentId, request.paymentMethodData.info.cardNetwork)
        }
    }
}
