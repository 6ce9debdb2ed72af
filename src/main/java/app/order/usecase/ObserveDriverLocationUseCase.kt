/*
 * Streams the driver's route for an order: it loads the order cart once, takes its accepted flag,
 * then follows the tracking flow for that uid. The flag is read at subscription and not refreshed
 * while the route flow runs.
 */
package app.order.usecase

import app.delivery4.ActiveOrderDriverRoute2
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.hasValidCoordinates
import app.order2.isAccepted
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ObserveDriverLocationUseCase(
    private val driverLocationSection: DeliveryComponent.DriverTracking,
    private val activeOrderSection: DeliveryComponent.OrderActions
) {

    fun observe(param: ObserveDriverLocationParams): Observable<ActiveOrderDriverRoute2> {
        return activeOrderSection.getOrderCart(param.orderUid)
            .toObservable()
            .flatMap { activeOrder ->
                observeLocation(param, activeOrder)
            }
    }


    /**
     * throttleLatest passes the first route at once, then the latest per 5-second window, so
     * updates at 0 s, 1 s and 3 s yield those at 0 s and 3 s. Routes without valid driver
     * coordinates are then dropped.
     */
    private fun observeLocation(
        param: ObserveDriverLocationParams,
        activeOrder: DeliveryActiveOrder
    ) = driverLocationSection.getDriverRouteFlow(
        param.orderUid,
        activeOrder.isAccepted,
        param.newSharedOrder
    ).throttleLatest(
        5000,
        TimeUnit.MILLISECONDS
    ).filter { route -> hasValidLocation(route) }

    data class ObserveDriverLocationParams(
        val orderUid: String,
        val newSharedOrder: Boolean,
    ) {
        override fun toString(): String =
            "Param(orderUid=$orderUid, isNewSharedOrder=$newSharedOrder)"
    }

    companion object {
        private fun hasValidLocation(activeOrderRepoLocation: ActiveOrderDriverRoute2): Boolean =
            activeOrderRepoLocation.driverLocation.hasValidCoordinates
    }
}
