/*
 * Holds the chosen start route point in a BehaviorSubject and requests route polylines from the
 * remote. getRoutePolyline also turns each successful route response into traffic estimates for
 * the order through the active-orders API; getTrafficPolyline only maps. start() replaces the
 * subject, and clearCache() and refreshAll() push an empty wrapper into it.
 */
package app.preferences

import address.Address2
import app.di4.OrderComponent
import app.driver.LatLng2
import io.reactivex.rxjava3.core.Single
import mapper.GetRouteMapper
import order4.OrderFacade
import requests.RoutePointMapper
import resource.DataWrapper
import route.model.TrafficPolyline
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates
import io.reactivex.rxjava3.subjects.BehaviorSubject

class RoutePointsRepository(repositoryProvider: OrderComponent,
                            private val activeOrderSection: OrderFacade.OrderActiveApi)
    : BasePresenter(repositoryProvider), OrderFacade.RouteEstimateApi {

    /**
     * Wrapped in DataWrapper, so "no point" is an emitted empty wrapper rather than a missing
     * emission. A subject created by start() has no value until a point is set or reset.
     */
    private var startRoutePointSubject: BehaviorSubject<DataWrapper<Address2>> = BehaviorSubject.create()

    override fun clearCache() {
        resetStartRoutePoint()
    }

    override fun start() {
        startRoutePointSubject = BehaviorSubject.create()
    }

    override fun refreshAll() {
        resetStartRoutePoint()
    }

    override fun getRouteEstimatesList(): Single<DataWrapper<Address2>> {
        // firstOrError returns the current value at once if the subject has one. On a fresh
        // subject it waits for the first setRouteEstimate or reset.
        return startRoutePointSubject.firstOrError()
    }

    override fun setRouteEstimate(address: Address2) {
        startRoutePointSubject.onNext(DataWrapper(address))
    }

    private fun resetStartRoutePoint() {
        startRoutePointSubject.onNext(DataWrapper.empty())
    }

    override fun getRouteEstimates(): BehaviorSubject<DataWrapper<Address2>> {
        return startRoutePointSubject
    }

    override fun getTrafficPolyline(routePoints: List<LatLng2>, orderUid: String): Single<TrafficPolyline> {
        return getRemote().getOrderRoute(RoutePointMapper().mapList(routePoints), orderUid)
                .map(this::mapRouteResponse)
    }

    override fun getRoutePolyline(routePoints: List<LatLng2>, orderUid: String): Single<TrafficPolyline> {
        // The save runs in doOnSuccess before mapping, so estimates are stored only for successful
        // responses.
        return getRemote().getRoute(RoutePointMapper().mapList(routePoints))
                .doOnSuccess { handleRouteResponse(orderUid, it) }
                .map(this::mapRouteResponseAsync)
    }

    private fun mapRouteResponse(response: GetRouteResponse): TrafficPolyline {
        return GetRouteMapper().map(response)
    }

    private fun handleRouteResponse(orderUid: String, response: GetRouteResponse) {
        saveRouteEstimates(response, orderUid)
    }

    private fun mapRouteResponseAsync(response: GetRouteResponse): TrafficPolyline {
        return GetRouteMapper().map(response)
    }

    private fun saveRouteEstimates(routeResponse: GetRouteResponse, orderUid: String) {
        // The first field is null, and the duration is converted to Long when present. The
        // traffic-jam level fills both of the last two positions.
        val estimates = OrderTrafficEstimates(
                null,
                routeResponse.getDurationSeconds()?.toLong(),
                routeResponse.getTrafficJamLevel(),
                routeResponse.getTrafficJamLevel()
        )
        activeOrderSection.setOrderTraffic(estimates, orderUid)
    }

}
