/*
 * Decides whether to fetch the driver's year summaries from DriverStatsApi. The request is gated
 * on three synchronous checks: new summaries are available, no token is held, and the user quality
 * is not poor.
 */
package app.yearsummary2

import app.payment.model.CachePolicy
import app.payment.model.AppRepository.TokenRepository
import app.payment.model.AppRepository.UserState
import app.payment.model.isPoor
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade.DriverStatsApi
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.YearSummariesStory

/**
 * YearSummariesUseCase:
 * Loads year summaries.
 */

class YearSummariesUseCase(
    private val userSection: DriverStatsApi,
    private val authSection: TokenRepository,
    private val dataSection: OrderSettingsApi,
    private val appSection: UserState,
) {
    fun loadYearSummaries(

    ): Single<List<YearSummariesStory>> {
        // All three flags are read when loadYearSummaries is called, not when the Single is
        // subscribed. A later change to them does not affect a Single that was already returned.
        val hasToken = authSection.hasToken()

        val hasData = dataSection.isNewYearSummariesAvailable()

        val isPoorQuality = appSection.quality.isPoor()

        // An empty list is returned unless data is present, no token is held and quality is not poor
        val single = when (hasData && !hasToken && !isPoorQuality) {
            true ->
                userSection.getYearSummaries(CachePolicy.SESSION_CACHE_OR_REMOTE)
            false ->
                Single.just(emptyList())
        }

        return single
    }
}
