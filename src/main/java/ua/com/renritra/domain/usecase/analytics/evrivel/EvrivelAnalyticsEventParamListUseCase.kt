/*
 * Tracks a named event with a map of properties through the Evrivel analytics section; invoke
 * packs both into Param and calls execute, which forwards them unchanged.
 */
package ua.com.renritra.domain.usecase.analytics.evrivel

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class EvrivelAnalyticsEventParamListUseCase(private val section: DataSource.EvrivelAnalyticsSection) :
        UseCase.VoidUseCaseWithParams<EvrivelAnalyticsEventParamListUseCase.Param> {

    /**
     * An empty map is not rejected and passes through to the section as is.
     */
    operator fun invoke(event: String, paramsList: Map<String, Any>) {
        this.execute(Param(event, paramsList))
    }

    override fun execute(params: EvrivelAnalyticsEventParamListUseCase.Param) {
        section.trackEventParams(params.event, params.paramsList)
    }

    data class Param(val event: String, val paramsList: Map<String, Any>)
}
