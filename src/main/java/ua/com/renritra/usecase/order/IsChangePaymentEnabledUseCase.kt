/*
 * Decides whether the user may change the order's payment method. It is allowed only for a
 * non-corporate user with uwallet enabled, and never for an around-town order that pays in cash.
 */
package ua.com.renritra.usecase.order

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.user.GetUserCorporateUseCase
import ua.com.renritra.models.UIOrderRequest

class IsChangePaymentEnabledUseCase(
    private val getUserCorporateUseCase: GetUserCorporateUseCase,
    private val productSection: DataSource.ProductSection
) : UseCase.ResultUseCaseParams<UIOrderRequest, Boolean> {

    override fun execute(param: UIOrderRequest): Boolean {
        // Because && short-circuits, the product section is queried only for non-corporate users.
        return !getUserCorporateUseCase.execute()
                && productSection.isUwalletEnabled()
                && !(param.isAroundTown && param.isCashPaymentRequest())
    }

    private fun UIOrderRequest.isCashPaymentRequest() =
            PaymentTypes.isCashPayment(paymentMethod.paymentType)
}
