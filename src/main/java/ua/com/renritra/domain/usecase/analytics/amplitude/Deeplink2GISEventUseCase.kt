/*
 * Passes a deep-link string unchanged to the analytics section's actionDeepLink and returns that
 * Completable as is, adding no scheduling or error handling.
 */
package ua.com.renritra.domain.usecase.analytics.amplitude

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class Deeplink2GISEventUseCase(private val section: DataSource.AnalyticsSection) : UseCase.CompletableUseCaseWithParams<String> {

    override fun execute(param: String): Completable {
        return section.actionDeepLink(param)
    }
}
