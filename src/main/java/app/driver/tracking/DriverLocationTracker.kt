/*
 * Polls the backend for one order's driver position and republishes every result it gets. After
 * start, a one-second interval ticks, and a tick is dropped unless no update has come for over
 * nine seconds. A stale tick calls either the route endpoint or the location endpoint, each in a
 * shared or own-order variant. Errors are recorded by the retry limiter, which then controls
 * resubscription. Each polled result goes through onLocation, and so does any result pushed in
 * from outside. onLocation resets the staleness clock, feeds a BehaviorSubject and reports to the
 * route callback. stop disposes the CompositeDisposable, and RxJava disposes anything added to it
 * afterwards, so a stopped tracker cannot be restarted with start.
 */
package app.driver.tracking

import app.delivery4.ActiveOrderDriverRoute2 as ActiveOrderDriverRoute
import app.delivery4.DriverLocation
import app.error2.ErrorReporter
import app.error2.isNetworkOrServerError
import app.order.data.DeliveryComponent.DriverTracking as DriverLocationSection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retry.RetryLimiter
import java.util.concurrent.TimeUnit

class DriverLocationTracker(
    private val orderUid: String,
    private val driverLocationSection: DriverLocationSection,
    private val evrivelLog: ErrorReporter,
    private var useRouteSource: Boolean,
    private val driverRouteCallback: DriverRouteCallback,
    private val shared: Boolean
) :
    OrderTracker {
    /**
     * Starting at 0 makes the first tick stale, so the first request goes out at once.
     */
    private var lastUpdateMillis = 0L
    /**
     * Replays the latest position to late subscribers; only onNext is ever called on it here.
     */
    private val locationSubject = BehaviorSubject.create<ActiveOrderDriverRoute>()
    private val disposables = CompositeDisposable()
    /**
     * Fed by doOnError in createPolling and used as its retryWhen handler.
     */
    private val retryLimiter = RetryLimiter(Int.MAX_VALUE, 4000)

    private fun currentSource(): Single<ActiveOrderDriverRoute> {
        // When not stale, Single.never() emits nothing, so the tick produces no value.
        return if (isStale()) {
            // useRouteSource is read on every call, so setUseRouteSource takes effect from the
            // next stale tick.
            if (useRouteSource) routeOnlySource() else locationSource(orderUid)
        } else {
            Single.never()
        }
    }

    private fun routeSource(): Single<ActiveOrderDriverRoute> {
        // In shared mode orderUid is passed as the share id for the shared endpoints.
        return if (shared) driverLocationSection.getSharedOrderDriverRoute(orderUid)
        else driverLocationSection.getDriverRoute(
            orderUid
        )
    }

    private fun routeOnlySource(): Single<ActiveOrderDriverRoute> {
        return routeSource()
    }

    private fun sharedAwareLocationSource(s: String): Single<ActiveOrderDriverRoute> {
        // Both branches turn a bare DriverLocation into a route object holding only that location.
        return if (shared)
            driverLocationSection.getSharedOrderDriverLocation(s)
                .map(this::mapSharedLocation)
        else driverLocationSection.getDriverLocation(s)
            .map(
                this::wrapLocation
            )
    }

    private fun locationSource(s: String): Single<ActiveOrderDriverRoute> {
        return sharedAwareLocationSource(s)
    }

    /**
     * Shared tracking returns a location without a route, so only the position is carried over.
     */
    private fun mapSharedLocation(sharedLocation: DriverLocation): ActiveOrderDriverRoute {
        return ActiveOrderDriverRoute(sharedLocation)
    }

    private fun wrapLocation(location: DriverLocation): ActiveOrderDriverRoute {
        return ActiveOrderDriverRoute(location)
    }

    // A source is only polled when no location has arrived for more than 9 seconds
    private fun isStale(): Boolean {
        // Example: a last update at 1000 ms is stale at 10001 ms (9001 > 9000) but not at exactly
        // 10000 ms.
        return System.currentTimeMillis() - lastUpdateMillis > 9000L
    }

    private fun createPolling(): Observable<ActiveOrderDriverRoute> {
        return Observable.interval(
            0L, 1000L, TimeUnit.MILLISECONDS
        ).filter { isStale() }
            .flatMapSingle {
                currentSource()
            }
            .doOnError { retryLimiter.record(isNetworkOrServerError(it)) }
            .retryWhen(retryLimiter)
    }

    /**
     *  Start polling subscription and update locations onLocation update
     */
    private fun startPolling() {
        val disposable =
            createPolling().subscribe(::onLocation) { evrivelLog.logError(it) }
        disposables.add(disposable)
    }

    /**
     * Also called directly by the registry for pushed updates, which resets lastUpdateMillis and
     * so delays polling for another nine seconds.
     */
    override fun onLocation(location: ActiveOrderDriverRoute) {
        lastUpdateMillis = System.currentTimeMillis()
        locationSubject.onNext(location)
        driverRouteCallback.onRouteUpdate(orderUid, location)
    }

    override fun observeLocations(): Observable<ActiveOrderDriverRoute> = locationSubject

    override fun getOrderUid(): String {
        return orderUid
    }

    override fun setUseRouteSource(useRouteSource: Boolean) {
        this.useRouteSource = useRouteSource
    }

    override fun start() {
        startPolling()
    }

    override fun stop() {
        // Ends polling but does not complete locationSubject, so its observers simply stop
        // receiving values.
        disposables.dispose()
    }
}
