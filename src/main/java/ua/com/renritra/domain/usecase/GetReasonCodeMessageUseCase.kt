/*
 * Adapts the payment section's reason-code lookup to the use case contract. It forwards the
 * integer code and returns the resulting message Single as it is.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * Use case provides reason code message by code
 */
class GetReasonCodeMessageUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCaseWithParams<Int, String> {

    override fun execute(param: Int): Single<String> {
        return paymentSection.getReasonCode(param)
    }
}
