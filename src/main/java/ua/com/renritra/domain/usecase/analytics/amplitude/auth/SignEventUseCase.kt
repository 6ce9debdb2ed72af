/*
 * Passes a single string to the analytics section's signEvent and returns that Completable
 * unchanged, with no validation or scheduling added here.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SignEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.CompletableUseCaseWithParams<String> {

    override fun execute(param: String): Completable {
        return section.signEvent(param)
    }
}
