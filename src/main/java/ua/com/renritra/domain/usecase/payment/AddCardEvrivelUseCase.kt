/*
 * Forwards an add-card request to the payment section and returns its response Single unchanged.
 * No validation or scheduling is added here, so threading and error handling stay with the caller
 * or the section.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.AddCardEvrivelRequest
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.usecase.base.UseCase

class AddCardEvrivelUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCaseWithParams<AddCardEvrivelRequest, AddCardEvrivelResponse> {
    override fun execute(param: AddCardEvrivelRequest): Single<AddCardEvrivelResponse> {
        return paymentSection.addCardEvrivel(param)
    }
}
