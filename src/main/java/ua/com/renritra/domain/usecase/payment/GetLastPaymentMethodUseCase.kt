/*
 * Chooses the payment method to preselect. Corporate users and around-town orders get the first
 * cached payment. Everyone else tries, in order, the session's last payment, the stored last
 * payment method, a Google Pay entry with an empty id, and then a cached fallback. Any candidate
 * that is Google Pay is skipped when Google Pay is not allowed.
 */
package ua.com.renritra.domain.usecase.payment

import ua.com.renritra.domain.contract.DataSource
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase

class GetLastPaymentMethodUseCase(
    private val paymentSection: DataSource.PaymentSection,
    private val authSection: DataSource.AuthSection,
    private val productSection: DataSource.ProductSection
) : UseCase.ResultUseCaseParams<GetLastPaymentMethodUseCase.Param, PaymentMethod> {

    data class Param(val googlePayEnabled: Boolean, val isAroundTown: Boolean)

    operator fun invoke(googlePayEnabled: Boolean, isAroundTown: Boolean): PaymentMethod =
        execute(Param(googlePayEnabled, isAroundTown))

    override fun execute(param: Param): PaymentMethod =
        if (authSection.isCurrentCorporate() || param.isAroundTown) {
            /**
             * first() throws NoSuchElementException when the cached list is empty.
             */
            paymentSection.getCachedPayments().first()
        } else {
            filterGooglePay(paymentSection.getSessionLastPayment(), isGooglePayAllowed(param))
                ?: filterGooglePay(paymentSection.getRealLastPaymentMethod(), isGooglePayAllowed(param))
                ?: createGooglePayPlaceholder(isGooglePayAllowed(param))
                ?: pickFallbackPaymentMethod(isGooglePayAllowed(param))
        }

    private fun pickFallbackPaymentMethod(googlePayAllowed: Boolean) =
        if (googlePayAllowed) {
            paymentSection.getCachedPayments().first()
        } else {
            paymentSection.getCachedPayments().first {
                !PaymentTypes.isGooglePayPayment(it.paymentType)
            }
        }

    private fun createGooglePayPlaceholder(googlePayAllowed: Boolean) =
        if (googlePayAllowed) PaymentTypes.createGooglePayPaymentMethodWithEmptyId() else null

    private fun filterGooglePay(method: PaymentMethod?, googlePayAllowed: Boolean): PaymentMethod? =
        method.takeIf { method == null || googlePayAllowed || !PaymentTypes.isGooglePayPayment(method.paymentType) }

    private fun isGooglePayAllowed(param: Param): Boolean =
        param.googlePayEnabled && productSection.isUwalletEnabled()
}
