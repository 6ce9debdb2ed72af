/*
 * Declares the delivery feature's remote operations as RxJava types: calls that yield data return
 * a Single, which emits one value or an error, and calls that only act return a Completable, which
 * signals completion or an error. Most calls are keyed by an order id string; the shared-order
 * location call takes an invoice id, and the two batch lookups take a list of ids.
 */
package app.delivery3;

import app.delivery4.ActiveOrderDriverRoute2;
import app.delivery4.PromoCode;
import app.delivery4.DeliveryFareEstimateResponse;
import app.delivery4.DriverLocation;
import app.delivery4.Order;
import app.delivery4.OrderList;
import app.delivery4.ShareInfo;
import app.delivery4.TrafficInfo;
import delivery.request.DriverAwareness;
import delivery.request.FareRequest;
import delivery.request.PaymentAmount;
import delivery.request.RouteRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import app.repository.RiderApi;
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse;
import app.gateway.SharedOrderDetailsResponse;
import order.socket.events.ActiveOrderDriverLocationEvent;

public interface DeliveryApi2 {
    // Delivery-related functions
    Single<DeliveryFareEstimateResponse> estimateDeliveryOrder(RouteRequest routeRequest);
    Single<Order> getDeliveryOrderState(String orderId);
    Completable sendDeliveryTips(String orderId, PaymentAmount amount);
    Completable rateDeliveryDriver(String orderId, String comment);
    Single<ShareInfo> getDeliveryOrderSummary(String orderId);
    Completable processingDeliveryOrder(String orderId);
    Single<OrderList> getDeliveryActiveOrders();
    Single<DriverLocation> getDeliveryOrderInvoice(String orderId);
    Completable cancelDeliveryOrder(String orderId, DriverAwareness driverAwareness);
    Completable createDeliveryOrder(FareRequest fareRequest);
    Single<TrafficInfo> getDeliveryOrderTraffic(String orderId);
    Single<PromoCode> getDeliveryOrderEta(String orderId, int type);
    Single<ActiveOrderDriverRoute2> getDeliveryDriverRoute(String orderId);

    /**
     * Returns the RiderApi directly rather than in a Single, so delivery code reaches the
     * rider-account calls without subscribing.
     */
    RiderApi getUserApi();

    Single<SharedOrderDetailsResponse> getSharedOrderDetails(String orderId);

    /**
     * Keyed by invoice id, unlike the shared-order details and route calls beside it, which take
     * an order id.
     */
    Single<ActiveOrderDriverLocationEvent> getSharedOrderDriverLocation(String invoiceId);

    Single<ActiveOrderDriverRoute2> getSharedOrderDriverRoute(String orderId);

    Single<GetRouteResponse> getOrdersByIds(List<String> ids);

    Single<GetRouteResponse> getOrdersByIdsFiltered(List<String> ids, String filter);
}
