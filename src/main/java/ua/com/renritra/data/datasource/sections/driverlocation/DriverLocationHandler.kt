/*
 * Keeps one order's driver route current by merging pushed updates with a polling fallback. Pushed
 * routes and polled results both pass through onDriverLocationUpdated, which stamps
 * lastUpdateTime, emits on the BehaviorSubject and tells the callback. Polling runs only after
 * start and ticks every second, but it makes a request only when nothing has arrived for more than
 * 9 seconds, so steady pushes keep it quiet. isAccepted, which can change later, picks between the
 * route and plain-location endpoints, and stop disposes the polling.
 */
package ua.com.renritra.data.datasource.sections.driverlocation

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.util.isNeedRetry
import ua.com.renritra.data.util.rx.RetryWithDelay
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import java.util.concurrent.TimeUnit

class DriverLocationHandler(
        val orderUid: String,
        private val driverLocationSection: DataSource.DriverLocationSection,
        private val evrivelLog: EvrivelLog,
        private var isAccepted: Boolean,
        private val driverRouteCallback: DriverRouteCallback
) {

    /**
     * BehaviorSubject replays the latest route to each new subscriber.
     */
    val driverLocationObservable = BehaviorSubject.create<ActiveOrderDriverRoute>()
    /**
     * Zero makes the route stale from the start, so the first tick, at delay 0, fetches at once.
     */
    private var lastUpdateTime = 0L

    private val disposables = CompositeDisposable()
    private val retryDelay = RetryWithDelay(Int.MAX_VALUE, 4000L.toInt())

    interface DriverRouteCallback {

        fun onRouteUpdated(orderUid: String, route: ActiveOrderDriverRoute)

    }

    private object RouteMapper : Function<DriverLocation, ActiveOrderDriverRoute> {
        override fun apply(driverLocation: DriverLocation) = ActiveOrderDriverRoute(driverLocation)
    }

    private fun onDriverLocationUpdated(route: ActiveOrderDriverRoute) {
        // Refreshing the stamp here, for push and poll alike, is what delays the next poll: after
        // an update at time t, the first tick that fetches is the one past t + 9000 ms.
        lastUpdateTime = System.currentTimeMillis()
        driverLocationObservable.onNext(route)
        driverRouteCallback.onRouteUpdated(orderUid, route)
    }

    /**
     * doOnError runs before retryWhen sees the error, so the retry handler reads a flag that
     * matches this failure.
     */
    private fun createRoutePolling() = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .filter { isRouteStale() }
            .flatMapSingle { fetchRoute(orderUid) }
            .doOnError { retryDelay.isNetworkError = isNeedRetry(it) }
            .retryWhen(retryDelay)

    private fun subscribeToRoutes() {
        disposables.add(createRoutePolling().subscribe(::onDriverLocationUpdated, evrivelLog::log))
    }

    fun setAcceptedStatus(isAccepted: Boolean) {
        this.isAccepted = isAccepted
    }

    fun onDriverLocationUpdatedByPush(driverLocation: ActiveOrderDriverRoute) {
        onDriverLocationUpdated(driverLocation)
    }

    fun start() {
        subscribeToRoutes()
    }

    fun stop() = disposables.clear()

    private fun fetchLocationRoute(orderUid: String) = driverLocationSection.getDriverLocation(orderUid).map(RouteMapper)

    private fun fetchDriverRoute(orderUid: String) = driverLocationSection.getDriverRoute(orderUid)

    // Polling only requests data when no update has arrived for 9 seconds
    private fun isRouteStale() = System.currentTimeMillis() - lastUpdateTime > 9000L

    /**
     * Single.never() keeps fresh ticks from emitting; the polling stream skips fresh ticks before
     * calling this, so no pending Singles pile up in flatMapSingle.
     */
    private fun fetchRoute(orderUid: String): Single<ActiveOrderDriverRoute> = if (isRouteStale())
        if (isAccepted) fetchDriverRoute(orderUid)
        else fetchLocationRoute(orderUid)
    else Single.never()

}
