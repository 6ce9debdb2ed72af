/*
 * Adapts the delivery and route REST endpoints to the DeliveryApi2 interface. Each override
 * forwards its arguments to a single call on deliveryApi or routeApi. It then wraps the returned
 * Single or Completable in one of the two private helpers at the bottom, which route failures
 * through errorHandler. The class keeps no state of its own beyond the four injected
 * collaborators, so its methods can be called in any order.
 */
package delivery.remote

import app.delivery4.ActiveOrderDriverRoute2
import app.delivery4.DeliveryFareEstimateResponse
import app.delivery4.DriverLocation
import app.delivery4.Order
import app.delivery4.OrderList
import app.delivery4.PromoCode
import app.delivery4.ShareInfo
import app.delivery4.TrafficInfo
import app.error2.JsonParser
import app.gateway.SharedOrderDetails
import app.order4.OrderSystem
import app.repository.BaseRemoteDataProvider
import app.delivery3.DeliveryApi2
import delivery.request.DriverAwareness
import delivery.request.FareRequest
import delivery.request.OrderReference
import delivery.request.PaymentAmount
import delivery.request.RouteRequest
import app.network.errors.handleCompletable
import app.network.errors.handleSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import order.socket.events.ActiveOrderDriverLocationEvent
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse
import ua.com.renritra.delivery.data.remote.rest.api.DeliveryApi
import ua.com.renritra.delivery.data.remote.rest.api.RouteApi

@Suppress("TooManyFunctions")
class DeliveryRepositoryImpl(
    private val baseRemoteDataProvider: BaseRemoteDataProvider,
    private val errorHandler: JsonParser,
    private val deliveryApi: DeliveryApi,
    private val routeApi: RouteApi
) : DeliveryApi2 {
    /**
     * Hands back the injected provider itself instead of creating one.
     */
    override fun getUserApi() = baseRemoteDataProvider

    /**
     * Route lookups by point id go to routeApi rather than deliveryApi, and the list is passed
     * through unchanged.
     */
    override fun getOrdersByIds(points: List<String>): Single<GetRouteResponse> {
        return handleSingleErrors(routeApi.getRoutes(points))
    }

    override fun cancelDeliveryOrder(orderUid: String, cancelOrderRequest: DriverAwareness): Completable {
        return handleCompletableErrors(deliveryApi.cancelDeliveryOrder(orderUid, cancelOrderRequest))
    }

    override fun createDeliveryOrder(request: FareRequest): Completable {
        return handleCompletableErrors(deliveryApi.createDeliveryOrder(request))
    }

    override fun getDeliveryActiveOrders(): Single<OrderList> {
        return handleSingleErrors(deliveryApi.getDeliveryActiveOrders())
    }

    override fun getDeliveryOrderState(orderUid: String): Single<Order> {
        return handleSingleErrors(deliveryApi.getDeliveryOrderState(orderUid))
    }

    override fun getDeliveryOrderTraffic(orderUid: String): Single<TrafficInfo> {
        return handleSingleErrors(deliveryApi.getDeliveryOrderTraffic(orderUid))
    }

    override fun getSharedOrderDriverLocation(shareId: String): Single<ActiveOrderDriverLocationEvent> {
        return handleSingleErrors(deliveryApi.getSharedOrderDriverLocation(shareId))
    }

    /**
     * A shared order's driver route comes from routeApi, while the route for an order by uid comes
     * from deliveryApi.getDriverRoute below.
     */
    override fun getSharedOrderDriverRoute(shareId: String): Single<ActiveOrderDriverRoute2> {
        return handleSingleErrors(routeApi.getSharedOrderDriverRoute(shareId))
    }

    override fun getSharedOrderDetails(orderId: String): Single<SharedOrderDetails> {
        return handleSingleErrors(deliveryApi.getSharedOrderState(orderId))
    }

    /**
     * routeApi takes the share id before the points, so the two arguments are swapped relative to
     * this method's parameters.
     */
    override fun getOrdersByIdsFiltered(points: List<String>, shareId: String): Single<GetRouteResponse> {
        return handleSingleErrors(routeApi.getSharedOrderRoutes(shareId, points))
    }

    override fun processingDeliveryOrder(orderUid: String): Completable {
        return handleCompletableErrors(deliveryApi.processingDeliveryOrder(orderUid))
    }

    /**
     * The request body pairs the id with OrderSystem.DELIVERY.value, so the share lookup always
     * names the delivery order system.
     */
    override fun getDeliveryOrderSummary(orderId: String): Single<ShareInfo> {
        return handleSingleErrors(
            deliveryApi.getShareOrderId(
                OrderReference(
                    orderId = orderId,
                    orderSystem = OrderSystem.DELIVERY.value
                )
            )
        )
    }

    override fun sendDeliveryTips(orderUid: String, tipsRequest: PaymentAmount): Completable {
        return handleCompletableErrors(deliveryApi.sendDeliveryTips(orderUid, tipsRequest))
    }

    override fun getDeliveryOrderInvoice(orderUid: String): Single<DriverLocation> {
        return handleSingleErrors(deliveryApi.getDriverLocation(orderUid))
    }

    override fun rateDeliveryDriver(orderUid: String, email: String): Completable {
        return handleCompletableErrors(deliveryApi.sendOrderReport(orderUid, email))
    }

    override fun getDeliveryOrderEta(fareId: String, discount: Int): Single<PromoCode> {
        return handleSingleErrors(deliveryApi.fareEstimateDiscount(fareId, discount))
    }

    override fun getDeliveryDriverRoute(orderUid: String): Single<ActiveOrderDriverRoute2> {
        return handleSingleErrors(deliveryApi.getDriverRoute(orderUid))
    }

    override fun estimateDeliveryOrder(request: RouteRequest): Single<DeliveryFareEstimateResponse> {
        return handleSingleErrors(deliveryApi.fareEstimate(request))
    }

    /**
     * onErrorResumeNext hands every upstream failure to the function from
     * errorHandler.handleCompletable(), and the Completable that function returns replaces the
     * failed stream for the subscriber.
     */
    private fun handleCompletableErrors(completable: Completable) = completable.onErrorResumeNext(
        errorHandler.handleCompletable()
    )

    /**
     * The T : Any bound matches RxJava's rule that a Single never emits null; failures are
     * replaced by whatever Single errorHandler.handleSingle() produces.
     */
    private fun <T : Any> handleSingleErrors(single: Single<T>) = single.onErrorResumeNext(
        errorHandler.handleSingle()
    )
}
