package app.driver.tracking

import app.delivery4.ActiveOrderDriverRoute2
import io.reactivex.rxjava3.core.Observable

/** Polls the driver's position for one order and hands each route on (DriverLocationTracker). */
interface OrderTracker {
    fun getOrderUid(): String
    fun setUseRouteSource(useRouteSource: Boolean)
    fun onLocation(location: ActiveOrderDriverRoute2)
    fun observeLocations(): Observable<ActiveOrderDriverRoute2>
    fun start()
    fun stop()
}

/** Told of every route a tracker receives (OrderTrackerRegistry). */
interface DriverRouteCallback {
    fun onRouteUpdate(orderUid: String, route: ActiveOrderDriverRoute2)
}
