/*
 * Reports the first-launch event by a direct, synchronous call to the analytics section; it takes
 * no input and returns nothing.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class FirstLaunchEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.VoidUseCase {

    override fun execute() {
        section.firstLaunchEvent()
    }
}
