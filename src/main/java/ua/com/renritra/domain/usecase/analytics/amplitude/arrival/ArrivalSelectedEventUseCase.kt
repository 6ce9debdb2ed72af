/*
 * Unpacks Param into the analytics section's arrivalSelectedEvent call and returns that
 * Completable unchanged.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude.arrival

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class ArrivalSelectedEventUseCase(private val section: DataSource.AnalyticsSection)
    : UseCase.CompletableUseCaseWithParams<ArrivalSelectedEventUseCase.Param> {

    override fun execute(param: Param): Completable {
        // The fields are passed by position in the order event, source, type, so that order must
        // match what the section expects.
        return section.arrivalSelectedEvent(param.event, param.source, param.type)
    }

    data class Param(val event: String, val source: String, val type: String)
}
