/*
 * Streams a driver's route for one order. It first loads the active order, then passes its
 * accepted state and order system, with the caller's uid and shared flag, to the driver-route
 * stream.
 */
package app.geo2

import app.ride.support.isAccepted
import ua.com.renritra.domain.util.notZeroCoordinates
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import java.util.concurrent.TimeUnit

class GetDriverRouteUseCase(
    private val driverLocationSection: OrderFacade.DriverLocationApi,
    private val activeOrderSection: OrderFacade.OrderActiveApi
) {

    companion object {
        /**
         * throttleLatest lets at most one route through every 5000 ms, keeping the newest route
         * seen in each window.
         */
        private const val THROTTLE_TIME_MS = 5000L
    }

    data class Param(
        val orderUid: String,
        val isNewSharedOrder: Boolean
    )

    fun getDriverRoute(param: Param): Observable<ActiveOrderDriverRoute> {
        /**
         * An error from the active-order lookup ends the stream before any route arrives. Routes
         * whose driver location fails notZeroCoordinates are dropped.
         */
        return activeOrderSection
            .getActiveOrder(param.orderUid)
            .toObservable()
            .flatMap { activeOrder: RideHailingActiveOrder ->
                driverLocationSection.observeDriverRoute(
                    param.orderUid,
                    activeOrder.isAccepted(),
                    param.isNewSharedOrder,
                    activeOrder.orderSystem
                )
                    .throttleLatest(THROTTLE_TIME_MS, TimeUnit.MILLISECONDS)
                    .filter { route -> route.driverLocation.notZeroCoordinates() }
            }
    }
}
