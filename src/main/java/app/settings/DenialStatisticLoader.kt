/*
 * Loads the driver's denial statistics through the stats API and wraps each emitted value in a
 * DataWrapper.
 */
package app.settings

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

import app.payment.model.AppRepository

import order4.OrderFacade

import resource.DataWrapper

import ua.com.renritra.domain.models.DenialStatistic

class DenialStatisticLoader(
    private val userSection: OrderFacade.DriverStatsApi,
    private val authSection: AppRepository.TokenRepository
) {

    fun loadDenialStatistics(): Single<DataWrapper<DenialStatistic>> {
        if (authSection.hasToken()) return Single.just(DataWrapper.empty())
        // REMOTE_ONLY bypasses any cached copy, so each subscription asks the remote source again.
        return userSection.getDenialStatistic(CachePolicy.REMOTE_ONLY).map(::DataWrapper)
    }
}
