package usecase

import app.city2.City
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class ChangeCityUseCase(
    private val dataSource: OrderFacade,
    private val baseDataSource: AppRepository
) {

    /**
     * Drops every cached piece tied to the old city so nothing stale survives the switch.
     */
    private fun clearCityRelatedData() {
        dataSource.addressSection().clearData()
        dataSource.searchSection().clearCache()
        dataSource.favoriteSection().clearData()
        baseDataSource.cacheSection().clear()
        dataSource.paymentSection().clear()
        baseDataSource.userSection().clearCitySettings()
        dataSource.promoSection().clearData()
        dataSource.orderSection().clearData()
        baseDataSource.regionSection().clear()
    }

    /**
     * Clears cached data only after the city update succeeds, then reloads city settings; a failed
     * update leaves caches intact.
     */
    fun updateCity2(param: City): Completable {
        return baseDataSource.userSection().updateCity(param)
            .doOnComplete { clearCityRelatedData() }
            .andThen(baseDataSource.userSection().getCitySettings().ignoreElement())
    }
}
