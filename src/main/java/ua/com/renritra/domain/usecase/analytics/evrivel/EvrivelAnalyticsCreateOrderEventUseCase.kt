/*
 * Tracks order creation with the Evrivel analytics section, keyed by a payment id; invoke wraps
 * the id in Param and runs execute synchronously.
 */
package ua.com.renritra.domain.usecase.analytics.evrivel

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class EvrivelAnalyticsCreateOrderEventUseCase(private val section: DataSource.EvrivelAnalyticsSection) :
        UseCase.VoidUseCaseWithParams<EvrivelAnalyticsCreateOrderEventUseCase.Param> {

    /**
     * Lets callers write useCase(id) instead of building Param by hand.
     */
    operator fun invoke(paymentId: String) {
        this.execute(Param(paymentId))
    }

    override fun execute(params: EvrivelAnalyticsCreateOrderEventUseCase.Param) {
        section.trackCreateOrderEvent(params.paymentId)
    }

    data class Param(val paymentId: String)
}
