/*
 * Holds the route of the order being built in a BehaviorSubject and lets callers replace the whole
 * route or only its first point. It forwards fare, ETA and order-creation calls to the delivery
 * API. getOrderUpdates exposes the subject directly, so each new subscriber first receives the
 * latest route or empty wrapper. The chosen delivery role is kept in memory and starts as SENDER.
 */
package delivery

import address.Address2 as Address
import app.delivery.DeliveryOrderCostParams as CostParams
import app.delivery.DeliveryRole
import app.delivery3.DeliveryDependencies
import app.mapper6.CostMapper
import app.delivery4.DeliveryFareEstimateResponse
import app.delivery4.PromoCode
import app.order.data.DeliveryComponent
import delivery.request.FareRequest
import delivery.request.RouteRequest
import errors.extractErrorMessage
import errors.isConflictError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import order3.OrderDuplicateException
import app.order4.Route
import resource.DataWrapper

class DeliveryActiveOrderPresenter(
    repositoryProvider: DeliveryDependencies,
    private val activeOrderSection: DeliveryComponent.OrderActions
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderFlow {

    private val routePointsSubject = BehaviorSubject.create<DataWrapper<Route>>()
    private var deliveryRole = DeliveryRole.SENDER

    override fun refreshAll() {}

    override fun refresh() {
        routePointsSubject.onNext(DataWrapper.empty())
    }

    override fun setSharedState(param: Address) {
        // Does nothing when no route has been emitted, its data is null or it has no point list.
        // Otherwise only index 0 is replaced, so an empty point list makes that assignment throw.
        routePointsSubject.value?.data?.let { route ->
            val points = route.routePoints ?: return@let
            val updatedPoints = points.toMutableList().apply {
                this[0] = param
            }

            // The new route keeps the old comment but takes its entrance from the new first point.
            val updatedRoute = Route(route.comment, param.entrance, updatedPoints)
            routePointsSubject.onNext(DataWrapper(updatedRoute))
        }
    }

    override fun getOrderUpdates(): Observable<DataWrapper<Route>> = routePointsSubject


    override fun createDeliveryOrder(request: FareRequest): Completable {
        return deliveryApi
            .createDeliveryOrder(request)
            .onErrorResumeNext { error ->
                val apiError = error.extractDeliveryException()
                // Only a conflict becomes a duplicate-order error; other API errors are rethrown
                // as they came. Errors that do not map to ApiException are already rethrown by
                // extractDeliveryException.
                if (!apiError.isConflictError()) {
                    throw error
                }

                val errorMessage = errorMapper.extractErrorMessage(apiError)
                    ?: throw IllegalArgumentException()
                // The conflict's error message is the lookup key for the existing active order,
                // fetched with blockingGet on the thread that delivered the error. A missing
                // message ends in IllegalArgumentException instead.
                val activeOrder = activeOrderSection.getActiveOrder(
                        errorMessage, false,
                        true
                ).blockingGet()

                val message = apiError.error?.message ?: ""

                throw OrderDuplicateException(activeOrder, message)
            }
    }

    override fun getOrderItems(fareId: String, orderFare: Int): Single<PromoCode> {
        return deliveryApi.getDeliveryOrderEta(fareId, orderFare)
    }

    override fun getOrderDetails(order: CostParams): Single<DeliveryFareEstimateResponse> {
        return deliveryApi.estimateDeliveryOrder(mapToOrderRequest(order))
    }

    private fun mapToOrderRequest(order: CostParams): RouteRequest {
        return CostMapper().map(order)
    }

    override fun getOrderEvents(): DeliveryRole = deliveryRole

    override fun handleEvent(deliveryRole: DeliveryRole) {
        this.deliveryRole = deliveryRole
    }

    override fun onOrder(route: Route) {
        routePointsSubject.onNext(DataWrapper(route))
    }
}
