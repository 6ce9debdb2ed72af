/*
 * Passes the payment section's stream of unused promo code counts through unchanged, wrapped in
 * DataWrapper, with no scheduling or mapping added.
 */
package ua.com.renritra.domain.usecase.wallet

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.usecase.base.UseCase

class GetUnusedPromoCountUseCase(
    private val paymentSection: DataSource.PaymentSection
) : UseCase.ObservableUseCase<DataWrapper<Int>> {

    override fun execute(): Observable<DataWrapper<Int>> = paymentSection.getUnusedPromoCodeCountObservable()
}
