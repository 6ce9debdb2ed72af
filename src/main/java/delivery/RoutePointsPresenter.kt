/*
 * Stores the last route point set by the caller both in a field and as an emission on a
 * BehaviorSubject. It also turns lists of coordinates into route requests whose responses are
 * reduced to their overview polyline. signOrder and signOrders differ only in that the second
 * passes an order uid to the filtered API call.
 */
package delivery

import address.Address2 as Address
import app.delivery3.DeliveryDependencies
import app.order.data.DeliveryComponent
import geo.LatLng2 as LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import mappers.RoutePointsMapper
import resource.DataWrapper
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse

/**
 * Keeps the current route point and requests routes for lists of route points.
 */
class RoutePointsPresenter(
    repositoryProvider: DeliveryDependencies
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderSigning {

    private var routeSubject: BehaviorSubject<DataWrapper<Address?>> = BehaviorSubject.create()
    private var currentRoutePoint: Address? = null

    override fun start() {
        // Replaces the subject, so anything subscribed to the previous one stops receiving values;
        // currentRoutePoint is kept.
        routeSubject = BehaviorSubject.create()
    }

    override fun refreshAll() {
        // Emits an empty wrapper but leaves currentRoutePoint unchanged, so getSigningState still
        // returns the last point.
        routeSubject.onNext(DataWrapper.empty())
    }

    override fun clearCache() {
        routeSubject.onNext(DataWrapper.empty())
    }

    override fun setSigningState(routePoint: Address?) {
        routeSubject.onNext(DataWrapper(routePoint))
        currentRoutePoint = routePoint
    }

    override fun getSigningState(): Address? = currentRoutePoint

    override fun signOrder(routePoints: List<LatLng>): Single<String> {
        return deliveryApi.getOrdersByIds(
            RoutePointsMapper().mapList(routePoints)
        ).map { extractRouteId(it) }
    }

    override fun signOrders(routePoints: List<LatLng>, orderUid: String): Single<String> {
        return deliveryApi.getOrdersByIdsFiltered(
            RoutePointsMapper().mapList(routePoints), orderUid
        ).map { extractOrderUid(it) }
    }

    private fun extractRouteId(response: GetRouteResponse): String {
        return response.overviewPolyline
    }

    private fun extractOrderUid(response: GetRouteResponse): String {
        return response.overviewPolyline
    }
}
