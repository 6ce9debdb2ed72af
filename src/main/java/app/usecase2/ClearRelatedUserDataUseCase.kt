/*
 * Wipes a user's locally held data across three data sources in one synchronous pass: the session
 * is ended first, analytics are reset, then each API's and repository's cache is cleared. None of
 * the calls is guarded, so an exception from any step stops the clears after it.
 */
package app.usecase2

import app.payment.model.AppRepository
import app.order.data.DeliveryComponent
import order4.OrderFacade

class ClearRelatedUserDataUseCase(
    private val baseDataSource: AppRepository,
    private val dataSource: OrderFacade,
    private val deliveryDataSource: DeliveryComponent
) {

    private fun clearAll() {
        dataSource.sessionApi.endSession(null)
        baseDataSource.analytics.reset()
        baseDataSource.locationTracker.clearCache()
        dataSource.orderActiveApi.clearCache()
        dataSource.orderHistoryApi.clearCache()
        dataSource.orderNotificationsApi.clearCache()
        dataSource.orderCreationApi.clearCache()
        dataSource.promoEventsApi.clearCache()
        baseDataSource.cityRepo.clearCache()
        baseDataSource.lifecycle.clearCache()
        dataSource.orderPreferenceApi.clearCache()
        dataSource.orderMessageApi.clearCache()
        baseDataSource.profileCache.clearCache()
        baseDataSource.settingsStore.clearCache()
        baseDataSource.orderRepo.clearCache()
        baseDataSource.tokenStore.clearCache()
        deliveryDataSource.orderActions.clearCache()
        deliveryDataSource.notifications.clearCache()
    }

    /**
     * Runs on the caller's thread and returns nothing; LogoutUseCase calls it before making its
     * logout request.
     */
    fun execute() {
        clearAll()
    }
}
