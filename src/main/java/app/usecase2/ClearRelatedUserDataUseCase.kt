package app.usecase2

import app.payment.model.AppRepository
import app.order.data.DeliveryComponent
import order4.OrderFacade

/**
 * Clears every cache and store that holds state of the signed-in user, across the order, delivery
 * and app repositories.
 */
class ClearRelatedUserDataUseCase(
    private val baseDataSource: AppRepository,
    private val dataSource: OrderFacade,
    private val deliveryDataSource: DeliveryComponent
) {

    /**
     * Runs the steps one after another with no error handling, so if one throws, the steps after
     * it do not run.
     */
    private fun clearAll() {
        dataSource.currentUser().setValue(null)
        baseDataSource.analytics.reset()
        baseDataSource.locationTracker.reset()
        dataSource.ordersCache().clear()
        dataSource.paymentsCache().invalidate()
        dataSource.storage().clear()
        dataSource.addressesCache().clear()
        dataSource.favoritesCache().deleteAll()
        baseDataSource.cityRepo.deleteAll()
        baseDataSource.lifecycle.clear()
        dataSource.authState().setAuthorized(false)
        dataSource.messagesCache().deleteAll()
        baseDataSource.profileCache.clearProfile()
        baseDataSource.profileCache.clearPreferences()
        baseDataSource.profileCache.clearHistory()
        baseDataSource.profileCache.clearTokens()
        deliveryDataSource.orderActions.clear()
        deliveryDataSource.orderFlow.deleteAll()
    }

    fun execute() {
        clearAll()
    }
}
