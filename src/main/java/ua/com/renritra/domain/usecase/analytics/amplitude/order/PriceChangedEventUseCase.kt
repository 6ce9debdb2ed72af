/*
 * Sends a price change, as a Double, to the analytics section's priceChangedEvent through either a
 * typed or a generic entry point.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PriceChangedEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.CompletableUseCaseWithParams<Any> {

    fun execute(param: Double): Completable {
            return section.priceChangedEvent(param)
        }
    override fun execute(param: Any): Completable {
        // A param that is not a Number throws ClassCastException here, before any Completable is
        // built; an Int 5 is sent as 5.0.
        return execute((param as Number).toDouble())
    }
}
