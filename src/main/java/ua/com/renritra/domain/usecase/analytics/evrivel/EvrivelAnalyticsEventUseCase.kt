/*
 * Sends a bare event name, with no properties, to the Evrivel analytics section synchronously; the
 * class is open, so subclasses may override execute.
 */
package ua.com.renritra.domain.usecase.analytics.evrivel

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class EvrivelAnalyticsEventUseCase(private val section: DataSource.EvrivelAnalyticsSection) :
        UseCase.VoidUseCaseWithParams<String> {

    override fun execute(params: String) {
        section.trackEvent(params)
    }
}
