/*
 * Records a successful entrance by a synchronous call to the Evrivel analytics section; it takes
 * no input and returns nothing.
 */
package ua.com.renritra.domain.usecase.analytics.evrivel

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class EvrivelAnalyticsSuccessfulEntranceEventUseCase(private val section: DataSource.EvrivelAnalyticsSection) : UseCase.VoidUseCase {

    override fun execute() {
        section.trackSuccessEnterEvent()
    }
}
