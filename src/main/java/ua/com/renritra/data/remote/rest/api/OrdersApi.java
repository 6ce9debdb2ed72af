/*
 * Declares the Retrofit endpoints for ride orders: history, creating and estimating orders, and
 * tracking an active order's state, traffic and driver location. It also covers editing or
 * cancelling an order, feedback and tips, and read-only views of a shared order. Each method maps
 * to one HTTP call, which runs only when the returned RxJava Single or Completable is subscribed.
 * Calls on the owner's side address an order by its uid under /api/v1/orders. The share variants
 * take a shareId under the separate /api/v1/share path.
 */
package ua.com.renritra.data.remote.rest.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.com.renritra.data.remote.rest.request.FeedbackDriverRequest;
import ua.com.renritra.data.remote.rest.request.TipsRequest;
import ua.com.renritra.data.remote.rest.request.order.CancelOrderRequest;
import ua.com.renritra.data.remote.rest.request.order.EditOrderRequest;
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest;
import ua.com.renritra.data.remote.rest.request.order.ShareOrderRequest;
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse;
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse;
import ua.com.renritra.data.remote.rest.response.GetProductsResponse;
import ua.com.renritra.data.remote.rest.response.LastUsedContactsResponse;
import ua.com.renritra.data.remote.rest.response.RideConditionsDetailsResponse;
import ua.com.renritra.data.remote.rest.response.TariffsResponse;
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity;
import ua.com.renritra.data.remote.rest.response.order.OrderEstimatesResponse;
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse;
import ua.com.renritra.data.remote.rest.response.order.ShareOrderResponse;
import ua.com.renritra.domain.models.order.active.TrafficEstimates;
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges;
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates;
import ua.com.renritra.domain.models.order.create.CreateOrderRequest;
import ua.com.renritra.domain.models.order.create.OrderResponseDetails;
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest;
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse;
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse;
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse;

import ua.com.renritra.domain.models.location.DriverLocation;
import order.socket.events.ActiveOrderDriverLocationEvent;

public interface OrdersApi {

    /**
     * Paging is cursor-based: cursor and limit go as int query values and includeStatistic as true
     * or false. Because all three are primitives, Retrofit always sends them and never omits them.
     */
    @GET("/api/v2/orders-history")
    Single<GetHistoryOrdersResponse> getHistoryOrders(@Query("cursor") int cursor, @Query("limit") int limit, @Query("include_statistic") boolean includeStatistic
    );

    @GET("/api/v1/drivers/{driverUID}/feedbacks")
    Single<GetDriverFeedbacksResponse> getDriverFeedbacks(@Path("driverUID") String driverUid);

    @GET("/api/v1/orders/{uid}")
    Single<OrderDetailsResponse> getOrderState(@Path("uid") String uid);

    @POST("/api/v1/orders/{ooUid}/feedbacks")
    Completable sendDriverFeedback(
            @Path("ooUid") String ooUid,
            @Body FeedbackDriverRequest feedbackDriverRequest
    );

    @POST("/api/v1/orders/{uid}/tips")
    Completable sendTips(
            @Path("uid") String uid,
            @Body TipsRequest tipsRequest
    );

    /**
     * createOrder and createOrderGateway post the same CreateOrderRequest to the same path and
     * differ only in the class that the response body is parsed into.
     */
    @POST("/api/v1/orders")
    Single<OrderDetailsResponse> createOrder(@Body CreateOrderRequest createOrderRequest);

    @POST("/api/v1/orders")
    Single<OrderResponseDetails> createOrderGateway(@Body CreateOrderRequest createOrderRequest);

    @GET("/api/v1/products")
    Single<GetProductsResponse> getProducts();

    @POST("/api/v1/fare-estimate")
    Single<FareEstimatesResponse> fareEstimates(@Body FareEstimatesRequest fareEstimatesRequest);

    @GET("/api/v1/tariffs")
    Single<TariffsResponse> getTariffs(@Query("is_corporate") boolean is_corporate);

    @DELETE("/api/v1/orders-history/{uid}")
    Completable removeOrderFromHistory(@Path("uid") String uid);

    /**
     * The email goes as a query parameter beside the uid path segment, not in a request body, and
     * the call reports only success or failure.
     */
    @POST("/api/v1/orders/{uid}/send-report")
    Completable sendOrderReport(
            @Path("uid") String uid,
            @Query("email") String email
    );

    @GET("/api/v1/orders/{uid}/traffic")
    Single<TrafficEstimates> getOrderTraffic(@Path("uid") String uid);

    @GET("/api/v1/orders/{uid}/driver-location")
    Single<DriverLocation> getDriverLocation(@Path("uid") String uid);

    @GET("/api/v1/orders/{uid}/notifications")
    Single<List<ArchiveMessageEntity>> getOrderNotifications(@Path("uid") String uid);

    /**
     * Commits a route change to the order and returns no body. estimateOrderChanges below posts an
     * OrderEstimates body for the same uid to a different path and returns the estimate as a
     * Single.
     */
    @POST("/api/v1/orders/{uid}/apply-changes")
    Completable applyChanges(
            @Path("uid") String uid,
            @Body ActiveOrderApplyChanges activeOrderApplyChanges
    );

    @POST("/api/v1/orders/{uid}/estimates")
    Single<OrderEstimatesResponse> estimateOrderChanges(
            @Path("uid") String uid,
            @Body OrderEstimates orderEstimates
    );

    @POST("/api/v1/orders/{uid}/processing")
    Completable processingOrder(@Path("uid") String uid);

    @GET("/api/v1/orders")
    Single<List<OrderDetailsResponse>> getActiveOrders();

    @GET("/api/v1/ride-conditions")
    Single<RideConditionsDetailsResponse> getRideConditions();

    @GET("/api/v1/share/{shareId}/order")
    Single<SharedOrderDetailsResponse> getSharedOrderState(@Path("shareId") String shareId);

    @GET("/api/v1/share/{shareId}/traffic")
    Single<TrafficEstimates> getSharedOrderTraffic(@Path("shareId") String shareId);

    /**
     * getDriverLocation parses the owner's result as DriverLocation, but this shared view parses
     * the body as ActiveOrderDriverLocationEvent.
     */
    @GET("/api/v1/share/{shareId}/driver-location")
    Single<ActiveOrderDriverLocationEvent> getSharedOrderDriverLocation(@Path("shareId") String shareId);

    @POST("/api/v1/share")
    Single<ShareOrderResponse> getShareOrderId(@Body ShareOrderRequest shareOrderId);

    /**
     * editOrderCarClass and editOrder both PUT to the same order path and parse the same response
     * type. Only the request body class differs, EditOrderRequest versus RecreateOrderRequest.
     */
    @PUT("/api/v1/orders/{uid}")
    Single<OrderDetailsResponse> editOrderCarClass(
            @Path("uid") String uid,
            @Body EditOrderRequest editOrderRequest
    );

    @PUT("/api/v1/orders/{uid}")
    Single<OrderDetailsResponse> editOrder(
            @Path("uid") String uid,
            @Body RecreateOrderRequest recreateOrderRequest
    );

    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/orders/{uid}")
    Single<PutCancelOrderResponse> cancelOrder(
            @Path("uid") String uid,
            @Body CancelOrderRequest cancelOrderRequest);

    @GET("/api/v1/someone-else")
    Single<LastUsedContactsResponse> getSomeoneElseLastUsedContacts(@Query("limit") int limit);

    /**
     * The phone value goes into the path and Retrofit URL-encodes it, so it names one stored
     * contact as a single path segment.
     */
    @DELETE("/api/v1/someone-else/{phone}")
    Completable removeSomeoneElseLastUsedContact(@Path("phone") String phone);
}
