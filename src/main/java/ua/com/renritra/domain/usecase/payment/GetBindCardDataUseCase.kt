/*
 * Fetches bind-card data from the payment section, always passing the same fixed provider key, so
 * callers cannot choose another provider.
 */
package ua.com.renritra.domain.usecase.payment

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.domain.usecase.base.UseCase

class GetBindCardDataUseCase(
        private val paymentSection: DataSource.PaymentSection
) : UseCase.SingleUseCase<BindCardData> {
    override fun execute(): Single<BindCardData> = paymentSection.getBindCardData("fondy")
}
