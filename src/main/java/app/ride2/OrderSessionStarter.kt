/*
 * Restarts the order, delivery and base data sources, clearing the order and delivery caches first
 * when resetState is set. The base repository's state is kept across the restart.
 */
package app.ride2

import app.order.data.DeliveryComponent
import app.payment.model.AppRepository
import order4.OrderFacade

class OrderSessionStarter(
    private val dataSource: OrderFacade,
    private val deliveryDataSource: DeliveryComponent,
    private val baseDataSource: AppRepository
) {

    fun start(params: StartParams) {
        restartSession(params)
    }

    private fun restartSession(params: StartParams) {
        // The state is captured before refreshAll, then re-emitted after all three starts. If the
        // subject held no value, nothing is re-emitted.
        val prevState = getStateSubject().value
        dataSource.refreshAll()
        if (params.resetState) {
            dataSource.clearCache()
            deliveryDataSource.clearCache()
        }
        dataSource.start()
        baseDataSource.start()
        deliveryDataSource.start()
        prevState?.also { getStateSubject().onNext(it) }
    }

    private fun getStateSubject() = baseDataSource.stateHandler.getSubject()

    class StartParams(val resetState: Boolean)
}
