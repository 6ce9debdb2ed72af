/*
 * Switches to the corporate payment method by delegating synchronously to the payment section and
 * returning that call's result.
 */
package ua.com.renritra.domain.usecase.payment

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetCorporatePaymentMethodUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.VoidUseCase {
    override fun execute() = paymentSection.setCorporatePaymentMethod()
}
