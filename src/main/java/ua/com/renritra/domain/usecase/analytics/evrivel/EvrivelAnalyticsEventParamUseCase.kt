/*
 * Tracks an event carrying exactly one string property; invoke builds Param, and execute turns the
 * key and value into a one-entry map for the same trackEventParams call that the map-based variant
 * uses.
 */
package ua.com.renritra.domain.usecase.analytics.evrivel

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class EvrivelAnalyticsEventParamUseCase(private val section: DataSource.EvrivelAnalyticsSection) :
        UseCase.VoidUseCaseWithParams<EvrivelAnalyticsEventParamUseCase.Param> {

    operator fun invoke(event: String, propertyKey: String, propertyValue: String) {
        this.execute(Param(event, propertyKey, propertyValue))
    }

    override fun execute(params: EvrivelAnalyticsEventParamUseCase.Param) {
        // For example, event "x" with key "k" and value "v" reaches the section as event x with
        // the map {k=v}.
        section.trackEventParams(params.event, mapOf(params.propertyKey to params.propertyValue))
    }

    data class Param(val event: String, val propertyKey: String, val propertyValue: String)
}
