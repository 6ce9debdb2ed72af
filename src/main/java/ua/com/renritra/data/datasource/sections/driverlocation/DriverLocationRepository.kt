/*
 * Serves driver-location requests from the remote provider with shared error handling, and runs
 * one DriverLocationHandler per order uid. A handler is built lazily when an order's observable is
 * requested or a push arrives. It gets this repository both as its data section and as its route
 * callback, and it starts polling at once. Status changes reach only an existing handler, and
 * stopping an order or clearing the session stops each affected handler before dropping it.
 * Nearby-driver results pass through mapWithBearing with cachedDriverLocations, which only
 * clearData empties.
 */
package ua.com.renritra.data.datasource.sections.driverlocation

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import ua.com.renritra.data.datasource.ErrorHandler
import ua.com.renritra.data.datasource.RemoteDataProvider
import ua.com.renritra.data.util.handleSingle
import ua.com.renritra.data.util.isInternalServerError
import ua.com.renritra.data.util.mapWithBearing
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute

class DriverLocationRepository(
        private val remoteDataProvider: RemoteDataProvider,
        private val errorHandler: ErrorHandler,
        private val evrivelLog: EvrivelLog
) : DataSource.DriverLocationSection, DriverLocationHandler.DriverRouteCallback {

    /**
     * Copy-on-write lets findHandler iterate without locking while getOrCreateHandler or
     * stopActiveOrderSubscription change the list.
     */
    private val handlers = CopyOnWriteArrayList<DriverLocationHandler>()
    private val cachedDriverLocations = ConcurrentHashMap<String, DriverLocation>()
    private val routeSubjects = ConcurrentHashMap<String, BehaviorSubject<ActiveOrderDriverRoute>>()

    private object EmptyLocationsFallback : Function<Throwable, DriversLocationsResponse> {
        override fun apply(error: Throwable): DriversLocationsResponse {
            if (!isInternalServerError(error)) throw error
            return DriversLocationsResponse(emptyList())
        }
    }

    /**
     * Leaves cachedDriverLocations intact, unlike clearData.
     */
    override fun clearAllSubscriptions() = clearSessionCache()

    override fun clearData() {
        clearSessionCache()
        cachedDriverLocations.clear()
    }

    override fun clearSessionCache() {
        // Stopping first disposes each poll, because a handler that was only removed from the list
        // would keep polling.
        handlers.forEach(DriverLocationHandler::stop)
        handlers.clear()
        routeSubjects.clear()
    }

    override fun getDriverLocation(orderUid: String) = remoteDataProvider.getDriverLocation(orderUid).handleApiException()

    override fun getDriverRoute(orderId: String) = remoteDataProvider.getDriverRoute(orderId).handleApiException()

    /**
     * An internal server error, as seen after the error handler has run, becomes an empty driver
     * list, while any other error still fails the Single.
     */
    override fun getDriversLocations(lat: Double, lng: Double): Single<DriversLocationsResponse> =
            remoteDataProvider
                    .getDriversLocation(lat, lng)
                    .handleApiException()
                    .onErrorResumeNext(Function<Throwable, Single<DriversLocationsResponse>> { error ->
                        if (isInternalServerError(error)) Single.just(EmptyLocationsFallback.apply(error))
                        else Single.error(error)
                    })
                    .map { with(it) { copy(drivers = mapWithBearing(drivers, cachedDriverLocations)) } }

    fun <T : Any> Single<T>.handleApiException(): Single<T> = onErrorResumeNext(errorHandler.handleSingle())

    /**
     * Synchronized so that two callers for a new uid cannot both miss in findHandler and create
     * two handlers.
     */
    @Synchronized
    private fun getOrCreateHandler(orderUid: String, isAccepted: Boolean): DriverLocationHandler =
            findHandler(orderUid)
                    ?: DriverLocationHandler(orderUid, this, evrivelLog, isAccepted, this).also {
                        // Polling starts before the handler is added to the list; calls are
                        // serialised, so one uid gets a single handler.
                        it.start()
                        handlers.add(it)
                    }

    override fun onActiveOrderStatusChanged(orderId: String, isAccepted: Boolean) {
        // No handler is created here, so the flag is lost for an order that has none.
        findHandler(orderId)?.setAcceptedStatus(isAccepted)
    }

    override fun onDriverLocationChanged(orderUid: String, driverRoute: ActiveOrderDriverRoute, isAccepted: Boolean) {
        val handler = getOrCreateHandler(orderUid, isAccepted)
        handler.onDriverLocationUpdatedByPush(driverRoute)
    }

    override fun onRouteUpdated(orderUid: String, route: ActiveOrderDriverRoute) {
        // Nothing is emitted unless a subject is registered for this uid.
        routeSubjects[orderUid]?.onNext(route)
    }

    override fun stopActiveOrderSubscription(orderUid: String) {
        findHandler(orderUid)?.let { handler ->
            handler.stop()
            handlers.remove(handler)
        }
    }

    /**
     * isAccepted matters only when a handler is created, and an existing handler keeps its own
     * flag.
     */
    override fun getDriverLocationObservable(orderUid: String, isAccepted: Boolean) =
            getOrCreateHandler(orderUid, isAccepted).driverLocationObservable

    private fun findHandler(orderUid: String) = handlers.find { it.orderUid == orderUid }

}
