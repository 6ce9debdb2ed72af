/*
 * Switches the selected city, then drops the caches tied to the old city and waits for the new
 * city's settings.
 */
package usecase

import app.city2.City
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ChangeCityUseCase(
    private val dataSource: OrderFacade,
    private val baseDataSource: AppRepository
) {

    private fun clearCityRelatedData() {
        dataSource.orderCreationApi.clearCache()
        dataSource.routeEstimateApi.clearCache()
        dataSource.lastUsedContactsApi.clearCache()
        baseDataSource.settingsStore.clearCache()
        baseDataSource.lifecycle.clearCache()
        baseDataSource.profileCache.resetSession()
        dataSource.promoEventsApi.clearCache()
        dataSource.productApi.clearCache()
        baseDataSource.cityRepo.clearCache()
    }

    /**
     * Caches are cleared only if setSelectedCity completes. On error nothing is cleared and
     * citySettings is never subscribed, and it is subscribed only after the clearing is done.
     */
    fun updateCity2(param: City): Completable {
        return baseDataSource.profileCache.setSelectedCity(param)
            .doOnComplete { clearCityRelatedData() }
            .andThen(baseDataSource.profileCache.citySettings.ignoreElement())
    }
}
