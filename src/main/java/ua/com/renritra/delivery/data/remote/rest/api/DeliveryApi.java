/*
 * Declares the delivery REST endpoints as a Retrofit interface that returns RxJava types. Reads
 * return a Single with a parsed body, while the state-changing PUT calls return a Completable,
 * which only signals success or error. Per-order calls fill a uid path segment under
 * delivery-orders. Share calls are keyed by a share id instead.
 */
package ua.com.renritra.delivery.data.remote.rest.api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import delivery.request.DriverAwareness;
import delivery.request.FareRequest;
import delivery.request.OrderReference;
import delivery.request.PaymentAmount;
import delivery.request.RouteRequest;

import app.delivery4.ActiveOrderDriverRoute2;
import app.delivery4.DeliveryFareEstimateResponse;
import app.delivery4.DriverLocation;
import app.delivery4.Order;
import app.delivery4.OrderList;
import app.delivery4.PromoCode;
import app.delivery4.ShareInfo;
import app.delivery4.TrafficInfo;

import order.socket.events.ActiveOrderDriverLocationEvent;
import app.gateway.SharedOrderDetailsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeliveryApi {

    @GET("/api/v1/delivery-orders/{uid}/driver-location")
    Single<DriverLocation> getDriverLocation(
            @Path("uid") String estimationUid
    );

    @GET("/api/v1/delivery-orders/{uid}/driver-route")
    Single<ActiveOrderDriverRoute2> getDriverRoute(@Path("uid") String orderId);

    @GET("/api/v1/delivery-orders/{uid}")
    Single<Order> getDeliveryOrderState(@Path("uid") String orderId);

    @GET("/api/v1/delivery-orders/{uid}/traffic")
    Single<TrafficInfo> getDeliveryOrderTraffic(@Path("uid") String orderId);

    @GET("/api/v1/delivery-orders/active")
    Single<OrderList> getDeliveryActiveOrders();

    @POST("/api/v1/delivery-orders/fare-estimates")
    Single<DeliveryFareEstimateResponse> fareEstimate(@Body RouteRequest request);

    /**
     * Looks up a promo code for one fare estimate. For fareId abc and cost 150 the request is
     * /fare-estimates/abc/promo-code?agreed_cost=150.
     */
    @GET("/api/v1/delivery-orders/fare-estimates/{fareId}/promo-code")
    Single<PromoCode> fareEstimateDiscount(@Path("fareId") String fareId, @Query("agreed_cost") int agreedCost);

    /**
     * Creating an order is a PUT with the fare request as its JSON body and no response body. The
     * Completable completes when the status is successful.
     */
    @PUT("/api/v1/delivery-orders")
    Completable createDeliveryOrder(@Body FareRequest request);

    /**
     * Retrofit substitutes only the braces, so the colon segment is sent literally. Order 42
     * becomes /api/v1/delivery-orders/42/:send-report with email as a query parameter.
     */
    @PUT("/api/v1/delivery-orders/{uid}/:send-report")
    Completable sendOrderReport(@Path("uid") String orderId, @Query("email") String email);

    @PUT("/api/v1/delivery-orders/{uid}/:pay-tips")
    Completable sendDeliveryTips(@Path("uid") String uid, @Body PaymentAmount tipAmount);

    /**
     * Cancellation sends a DriverAwareness JSON body together with the order uid.
     */
    @PUT("/api/v1/delivery-orders/{uid}/:cancel")
    Completable cancelDeliveryOrder(@Path("uid") String orderId, @Body DriverAwareness cancelOrderRequest);

    /**
     * Posts an order reference and returns share info.
     */
    @POST("/api/v1/share")
    Single<ShareInfo> getShareOrderId(@Body OrderReference request);

    /**
     * Share calls take the share id rather than the order uid. The location reply reuses the
     * socket event type ActiveOrderDriverLocationEvent.
     */
    @GET("/api/v1/share/{shareId}/driver-location")
    Single<ActiveOrderDriverLocationEvent> getSharedOrderDriverLocation(@Path("shareId") String shareId);

    @GET("/api/v1/share/{shareId}/order")
    Single<SharedOrderDetailsResponse> getSharedOrderState(@Path("shareId") String shareId);

    @PUT("/api/v1/delivery-orders/{uid}/:processing")
    Completable processingDeliveryOrder(@Path("uid") String orderUid);
}
