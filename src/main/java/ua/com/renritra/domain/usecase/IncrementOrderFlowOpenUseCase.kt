/*
 * Increments the app section's order-flow-open counter through a Completable.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class IncrementOrderFlowOpenUseCase (
        private val appSection: DataSource.AppSection
) : UseCase.CompletableUseCase {

    /**
     * fromAction defers the increment to subscription time, so it runs once for each subscription
     * and never runs if the Completable is not subscribed.
     */
    override fun execute(): Completable = Completable.fromAction {
        appSection.incrementOrderFlowOpen()
    }
}
