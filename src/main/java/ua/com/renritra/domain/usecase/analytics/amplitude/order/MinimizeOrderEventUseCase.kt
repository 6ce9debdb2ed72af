/*
 * Forwards a string to the analytics section's minimizeOrderEvent and returns its Completable
 * unchanged; the class is open, so subclasses may override execute.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class MinimizeOrderEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.CompletableUseCaseWithParams<String> {

    override fun execute(param: String): Completable {
        return section.minimizeOrderEvent(param)
    }
}
