/*
 * Fetches one order's driver route, or its location wrapped as a route, on a one-second tick, but
 * only after more than 9 s have passed with no update. Polled results and routes pushed in from
 * outside both go through onRouteReceived, which stamps the time, emits on the route stream and
 * notifies the listener. start must be called before anything is polled, and stop disposes the
 * composite. RxJava disposes anything added to an already disposed composite, so a start after
 * stop does not poll again.
 */
package order.driverroute

import app.error2.ErrorReporter
import ua.com.renritra.domain.models.location.DriverLocation
import app.network.errors.isNetworkOrServerError
import retry.RetryLimiter as RetryPolicy
import order4.OrderFacade.DriverLocationApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Staleness uses a strict greater-than: with an update at t=0, the ticks at 1 s through 9 s are
 * skipped and the tick at about 10 s fetches.
 */
private const val SESSION_STALE_TIMEOUT_MILLIS = 9000
private const val POLL_INTERVAL_MILLIS = 1000
private const val RETRY_MAX_COUNT = Int.MAX_VALUE
private const val RETRY_DELAY_MILLIS = 4 * 1000

internal class OrderDriverTracker(
    private val orderUid: String,
    private val driverLocationSection: DriverLocationApi,
    private val evrivelLog: ErrorReporter,
    private var routeMode: Boolean,
    private val routeCallback: DriverRouteListener,
    private val shared: Boolean,
) : DriverRouteSession {
    /**
     * Zero makes the very first tick, fired at delay 0, count as stale, so polling fetches at
     * once.
     */
    private var lastUpdateMillis: Long = 0
    /**
     * Does not replay, and stop does not complete it, so subscribers stay attached but get nothing
     * more from polling.
     */
    private val routeSubject = PublishSubject.create<ActiveOrderDriverRoute>()
    private val disposables = CompositeDisposable()
    private val retryPolicy = RetryPolicy(RETRY_MAX_COUNT, RETRY_DELAY_MILLIS)

    override fun getRouteStream(): Observable<ActiveOrderDriverRoute> = routeSubject

    override fun getOrderUid(): String = orderUid

    override fun setRouteMode(mode: Boolean) {
        this.routeMode = mode
    }

    override fun start() = startPolling()
    override fun stop() = disposables.dispose()

    // While a recent update is still fresh, the poll tick emits nothing.
    private fun fetchRoute(orderUid: String): Single<ActiveOrderDriverRoute> =
        if (isStale()) {
            // Route mode fetches the full route; otherwise the driver location is fetched and
            // wrapped as a route.
            if (routeMode) fetchDriverRoute(orderUid) else fetchLocationAsRoute(orderUid)
        } else {
            // A never-completing Single emits nothing, so a fresh route suppresses the tick without
            // ending the stream; the polling stream skips fresh ticks before calling this.
            Single.never()
        }

    private fun fetchDriverRoute(orderUid: String): Single<ActiveOrderDriverRoute> =
        if (shared) {
            driverLocationSection.getSharedOrderDriverRoute(orderUid)
        } else {
            driverLocationSection.getDriverRoute(orderUid)
        }

    private fun fetchLocationAsRoute(orderUid: String): Single<ActiveOrderDriverRoute> =
        if (shared) {
            driverLocationSection.getSharedOrderDriverLocation(orderUid)
        } else {
            driverLocationSection.getDriverLocation(orderUid)
        }.map(::toRoute)

    private fun isStale(): Boolean =
        System.currentTimeMillis() - lastUpdateMillis > SESSION_STALE_TIMEOUT_MILLIS

    /**
     * The time is only stamped when a result arrives, so with a fetch slower than a second, later
     * ticks stay stale and start further fetches that overlap it.
     */
    private fun buildPollingStream(): Observable<ActiveOrderDriverRoute> =
        Observable.interval(0, POLL_INTERVAL_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .filter { isStale() }
            .flatMapSingle { fetchRoute(orderUid) }
            .doOnError { retryPolicy.record(isNetworkOrServerError(it)) }
            .retryWhen(retryPolicy)

    private fun startPolling() {
        disposables.add(
            buildPollingStream().subscribe(::onRouteReceived) { evrivelLog.logError(it) },
        )
    }

    private fun toRoute(location: DriverLocation) = ActiveOrderDriverRoute(location)

    override fun onRouteReceived(location: ActiveOrderDriverRoute) {
        // Stamped first, so a tick arriving while the listeners run already sees the route as
        // fresh.
        lastUpdateMillis = System.currentTimeMillis()
        routeSubject.onNext(location)
        routeCallback.onRouteChanged(orderUid, location)
    }
}
