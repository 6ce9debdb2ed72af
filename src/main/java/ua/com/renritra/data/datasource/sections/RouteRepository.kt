/*
 * Holds the route's start point in memory and turns lists of locations into an encoded route
 * polyline fetched from the remote API. The start point lives in a BehaviorSubject of DataWrapper,
 * where an empty wrapper means no point is set. start() replaces the subject, and clearing pushes
 * an empty wrapper.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.LocationMapper
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import resource.DataWrapper
import ua.com.renritra.domain.models.location.Location

class RouteRepository(repositoryProvider: RepositoryProvider) : BaseRepository(repositoryProvider), DataSource.RouteSection {

    /**
     * Replays the latest wrapper to each new subscriber; it has no value until the first onNext.
     */
    private var startRoutePointSubject = BehaviorSubject.create<DataWrapper<Address>>()

    private fun resetStartRoutePoint() {
        startRoutePointSubject.onNext(DataWrapper.empty())
    }

    override fun clearData() {
        resetStartRoutePoint()
    }

    override fun clearSessionCache() {
        resetStartRoutePoint()
    }

    override fun getRoutePoints(routePoints: List<Location>): Single<String> = remote
            .getRoutePoints(LocationMapper().mapList(routePoints))
            .map(RoutePolylineMapper)
            .handleApiException()

    /**
     * Completes with the current value; right after start() the subject is empty, so this waits
     * for the first update.
     */
    override fun getStartRoutePoint(): Single<DataWrapper<Address>> = startRoutePointSubject.firstOrError()

    override fun onStartRoutePointUpdated(address: Address?) {
        startRoutePointSubject.onNext(address?.let { DataWrapper(it) } ?: DataWrapper.empty())

    }

    override fun start() {
        // Subscribers to the old subject, including holders of getStartRoutePointObservable, stop
        // receiving updates.
        startRoutePointSubject = BehaviorSubject.create()
    }

    override fun getStartRoutePointObservable(): BehaviorSubject<DataWrapper<Address>> = startRoutePointSubject

    /**
     * Keeps only the overview polyline from the response.
     */
    private object RoutePolylineMapper : Function<GetRouteResponse, String> {
        override fun apply(it: GetRouteResponse) = it.overviewPolyline
    }
}
