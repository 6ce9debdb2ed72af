/*
 * Hands the whole ActiveOrder to the analytics section's driverFoundEvent and returns its
 * Completable unchanged; which order fields get recorded is decided by the section.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.usecase.base.UseCase

class DriverFoundEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.CompletableUseCaseWithParams<ActiveOrder> {

    override fun execute(param: ActiveOrder): Completable {
        return section.driverFoundEvent(param)
    }
}
