/*
 * Keeps one polling tracker per order and passes calls for single driver and route fetches
 * straight to OrderApi. observeDriverRoute and updateDriverRoute create and start a tracker for an
 * order if none exists, passing this repository in as the tracker's DriverLocationApi and as its
 * listener. A tracker's fetches therefore come back through getDriverRoute, getDriverLocation and
 * the shared variants here, and each route it receives comes back through onRouteChanged.
 * refreshAll stops and drops every tracker and every subject, and clearCache also empties the
 * location cache.
 */
package order.driverroute

import app.di4.OrderApi
import app.error2.ErrorReporter
import app.error2.JsonParser
import ua.com.renritra.domain.models.location.DriverLocation
import app.driver.DriversLocation as DriversLocationsResponse
import app.mapper.order.DriverProfileMapper
import ua.com.renritra.data.util.isInternalServerError
import app.order4.OrderSystem
import order4.OrderFacade.DriverLocationApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.data.util.mapWithBearing
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class ActiveOrderDriverRepository(
    private val remoteDataProvider: OrderApi,
    private val errorHandler: JsonParser,
    private val evrivelLog: ErrorReporter,
) : DriverLocationApi, DriverRouteListener {

    /**
     * Copy-on-write list, so iterating in refreshAll or findSession does not fail while
     * another thread adds or removes a session.
     */
    private val sessions = CopyOnWriteArrayList<DriverRouteSession>()
    /**
     * Keyed by string and handed to mapWithBearing with each nearby-drivers response; only
     * clearCache empties it.
     */
    private val cachedDriverLocations = ConcurrentHashMap<String, DriverLocation>()
    /**
     * Per-order subjects that onRouteChanged emits to; refreshAll clears them, stopDriverTracking
     * does not.
     */
    private val driverRouteSubjects = ConcurrentHashMap<String, PublishSubject<ActiveOrderDriverRoute>>()

    override fun clearCache() {
        // Stops all trackers before the cache is emptied, so no tracker is still polling once
        // clearCache returns.
        refreshAll()
        cachedDriverLocations.clear()
    }

    override fun setDriverTracking(orderId: String, routeMode: Boolean) {
        // Does nothing if the order has no session; the tracker reads the mode on each fetch, so a
        // change applies from the next stale poll tick.
        findSession(orderId)?.setRouteMode(routeMode)
    }

    override fun updateDriverRoute(
        orderUid: String,
        driverRoute: ActiveOrderDriverRoute,
        routeMode: Boolean,
        orderSystem: OrderSystem?,
    ) {
        // A pushed route goes through the same path as a polled one: it stamps the tracker's
        // update time, which holds polling off for about 9 s, emits on its stream and calls
        // onRouteChanged. A new session made here is never a shared one.
        getOrCreateSession(orderUid, routeMode, false, orderSystem).onRouteReceived(driverRoute)
    }

    override fun getDriverLocation(orderUid: String): Single<DriverLocation> {
        return remoteDataProvider.getDriverLocation(orderUid)
    }

    override fun getDriverRoute(orderId: String): Single<ActiveOrderDriverRoute> {
        return remoteDataProvider.getDriverRoute(orderId)
    }

    override fun getDriversLocations(lat: Double, lng: Double): Single<DriversLocationsResponse> {
        // An internal server error becomes an empty driver list, and any other error passes
        // through unchanged; because the map runs after this, the empty list also goes through
        // mapWithBearing.
        return remoteDataProvider.getDriversNearby(lat, lng)
            .onErrorResumeNext { error ->
                if (isInternalServerError(error)) Single.just(DriversLocationsResponse(emptyList()))
                else Single.error(error)
            }
            .map { location ->
                location.copy(
                    drivers = mapWithBearing(location.drivers, cachedDriverLocations)
                )
            }
    }

    override fun getSharedOrderDriverLocation(shareId: String): Single<DriverLocation> {
        return remoteDataProvider.getSharedOrderDriverLocation(shareId)
            .map { DriverProfileMapper(it.driverId.orEmpty()).map(it) }
    }

    override fun getSharedOrderDriverRoute(shareId: String): Single<ActiveOrderDriverRoute> {
        return remoteDataProvider.getSharedOrderDriverRoute(shareId)
    }

    override fun observeDriverRoute(
        orderUid: String,
        routeMode: Boolean,
        shared: Boolean,
        orderSystem: OrderSystem?,
    ): Observable<ActiveOrderDriverRoute> {
        // The stream is the tracker's PublishSubject, so a subscriber only gets routes that arrive
        // after it subscribes.
        return getOrCreateSession(orderUid, routeMode, shared, orderSystem).getRouteStream()
    }

    override fun refreshAll() {
        // Each tracker is stopped before the list is cleared; a removed but running tracker would
        // keep polling with nothing holding it.
        sessions.forEach { it.stop() }
        sessions.clear()
        driverRouteSubjects.clear()
    }

    /**
     * Only the session is removed. Any subject for the order stays in driverRouteSubjects until
     * refreshAll.
     */
    override fun stopDriverTracking(orderUid: String) {
        findSession(orderUid)?.let {
            it.stop()
            sessions.remove(it)
        }
    }

    override fun onRouteChanged(orderUid: String, route: ActiveOrderDriverRoute) {
        // If no subject is registered for the order, the route is dropped here; the tracker has
        // already emitted it on its own stream.
        driverRouteSubjects[orderUid]?.onNext(route)
    }

    private fun findSession(orderUid: String): DriverRouteSession? {
        // Linear scan that returns the first session with a matching order uid.
        return sessions.find { it.orderUid == orderUid }
    }

    private fun createSession(
        orderUid: String,
        routeMode: Boolean,
        shared: Boolean,
        orderSystem: OrderSystem?,
        driverLocationSection: DriverLocationApi,
        routeCallback: DriverRouteListener,
        evrivelLog: ErrorReporter,
    ): DriverRouteSession {
        // Returns the tracker unstarted; getOrCreateSession starts it.
        return OrderDriverTracker(orderUid, driverLocationSection, evrivelLog, routeMode, routeCallback, shared)
    }

    @Synchronized
    private fun getOrCreateSession(
        orderUid: String,
        routeMode: Boolean,
        shared: Boolean,
        orderSystem: OrderSystem?,
    ): DriverRouteSession {
        // Find and add run under one lock, so two threads calling at once for the same order share
        // one session. routeMode and shared only apply when the session is first created.
        var session = findSession(orderUid)
        if (session == null) {
            session = createSession(orderUid, routeMode, shared, orderSystem, this, this, evrivelLog)
            // Started before it is added, so a session in the list is always polling until
            // stopped.
            session.start()
            sessions.add(session)
        }
        // Cannot throw, since the branch above assigns a session whenever none was found.
        return session!!
    }
}
