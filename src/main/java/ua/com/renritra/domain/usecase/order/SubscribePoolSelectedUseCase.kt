/*
 * Hands back the create-order section's pool-selected stream unchanged, so subscribers see
 * whatever Boolean values that section emits.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SubscribePoolSelectedUseCase(
    dataSection: DataSource.CreateOrderSection
) : UseCase.ObservableUseCase<Boolean> {

    private val createOrderSection = dataSection

    override fun execute(): Observable<Boolean> = createOrderSection.poolSelectedObservable
}
