/*
 * Keeps one DriverLocationTracker per order uid and serves as both the data source and the
 * callback for those trackers. getDriverRouteFlow and updateDriverRoute create and start a tracker
 * the first time a uid is seen. Each tracker is given this registry as its section, so its polls
 * call the deliveryApi methods here, and its updates come back through onRouteUpdate.
 * onRouteUpdate forwards an update to a per-order subject only if one is registered for that uid.
 * stopTracking and stopAll stop trackers and drop them from the list.
 */
package app.driver.tracking

import app.delivery4.ActiveOrderDriverRoute2 as ActiveOrderDriverRoute
import app.delivery4.DriverLocation
import app.error2.ErrorReporter
import app.delivery3.DeliveryDependencies
import app.order.data.DeliveryComponent.DriverTracking as DriverLocationSection
import delivery.DeliveryBasePresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import order.socket.events.ActiveOrderDriverLocationEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class OrderTrackerRegistry(
    repositoryProvider: DeliveryDependencies,
    private val evrivelLog: ErrorReporter
) :
    DeliveryBasePresenter(
        repositoryProvider
    ),
    DriverLocationSection, DriverRouteCallback {
    /**
     * Looked up by a linear scan in findTracker; copy-on-write lets that scan run while other
     * calls add or remove entries.
     */
    private val trackers = CopyOnWriteArrayList<OrderTracker>()
    private val locationsByOrder = ConcurrentHashMap<String, DriverLocation>()
    private val subjectsByOrder = ConcurrentHashMap<String, BehaviorSubject<ActiveOrderDriverRoute>>()

    override fun setDriverTracking(orderId: String, useDriverRouteSource: Boolean) {
        // Does nothing when no tracker exists for orderId; it never creates one.
        findTracker(orderId)?.setUseRouteSource(useDriverRouteSource)
    }

    override fun getDriverLocation(orderUid: String): Single<DriverLocation> {
        return deliveryApi.getDeliveryOrderInvoice(orderUid)
    }

    override fun getDriverRoute(orderId: String): Single<ActiveOrderDriverRoute> {
        return deliveryApi.getDeliveryDriverRoute(orderId)
    }

    override fun getSharedOrderDriverLocation(shareId: String): Single<DriverLocation> {
        return deliveryApi.getSharedOrderDriverLocation(shareId)
            .map(this::mapLocation)
    }

    override fun getSharedOrderDriverRoute(shareId: String): Single<ActiveOrderDriverRoute> {
        return deliveryApi.getSharedOrderDriverRoute(shareId)
    }

    /**
     * A fractional bearing is truncated by toInt, so 123.7 becomes 123.
     */
    private fun mapLocation(event: ActiveOrderDriverLocationEvent): DriverLocation {
        // A missing driver id is replaced with an empty string; a missing bearing becomes 0.
        return DriverLocation(event.driverId ?: "", event.lat, event.lng, event.bearing?.toInt() ?: 0)
    }

    override fun updateDriverRoute(
        orderUid: String,
        driverRoute: ActiveOrderDriverRoute,
        fromOrderFinder: Boolean
    ) {
        // fromOrderFinder becomes useRouteSource, and shared is false, only if a tracker is
        // created here; an existing tracker keeps its flags. The pushed route resets that
        // tracker's staleness clock.
        getOrCreateTracker(orderUid, fromOrderFinder, false).onLocation(driverRoute)
    }

    override fun getDriverRouteFlow(
        orderUid: String,
        useRouteSource: Boolean,
        shared: Boolean
    ): Observable<ActiveOrderDriverRoute> {
        // If a tracker already exists for orderUid, the useRouteSource and shared values passed
        // here are ignored, so the first caller's flags stay in force.
        return getOrCreateTracker(orderUid, useRouteSource, shared).observeLocations()
    }

    override fun onRouteUpdate(orderUid: String, route: ActiveOrderDriverRoute) {
        // If no subject is registered for orderUid, the update is dropped.
        subjectsByOrder[orderUid]?.onNext(route)
    }

    private fun getOrCreateTracker(
        orderUid: String,
        useRouteSource: Boolean,
        shared: Boolean
    ): OrderTracker = (findTracker(orderUid) ?: createTracker(
        orderUid,
        useRouteSource,
        this,
        this,
        evrivelLog,
        shared
    ).also {
        // Polling starts before the tracker is added to the list, and the first tick fires at
        // once.
        it.start()
        trackers.add(it)
    })

    private fun createTracker(
        orderUid: String,
        useDriverRouteSource: Boolean,
        driverLocationSection: DriverLocationSection,
        driverRouteCallback: DriverRouteCallback,
        evrivelLog: ErrorReporter,
        shared: Boolean
    ): OrderTracker = DriverLocationTracker(
        orderUid, driverLocationSection, evrivelLog, useDriverRouteSource,
        driverRouteCallback, shared
    )

    private fun findTracker(orderUid: String): OrderTracker? =
        trackers.firstOrNull { tracker -> tracker.getOrderUid() == orderUid }

    /**
     * Only cached locations are cleared; trackers and subjects stay in place.
     */
    override fun clearCache() {
        locationsByOrder.clear()
        super.clearCache()
    }

    override fun refreshAll() = Unit

    /**
     * A later getDriverRouteFlow call for the same uid builds a fresh tracker with a new subject,
     * and subscribers to the old one get nothing further.
     */
    override fun stopTracking(orderUid: String) {
        findTracker(orderUid)?.let { tracker ->
            tracker.stop()
            trackers.remove(tracker)
        }
    }

    /**
     * Stops every tracker and clears subjects, but leaves locationsByOrder as it is.
     */
    fun stopAll() {
        trackers.forEach { it.stop() }
        trackers.clear()
        subjectsByOrder.clear()
    }
}
