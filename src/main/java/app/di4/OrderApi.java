package app.di4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.z_2;

import java.util.List;

import app.driverlocation.DriverLocation;
import app.driverlocation.DriversLocation;
import app.feedback.SupportFeedback;
import app.repository.OrderGateway;
import order.socket.events.ActiveOrderDriverLocationEvent;

import ua.com.renritra.data.remote.rest.request.TipsRequest;
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest;
import ua.com.renritra.data.remote.rest.response.DenialStatisticResponse;
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse;
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse;
import ua.com.renritra.data.remote.rest.response.LastUsedContactsResponse;
import ua.com.renritra.data.remote.rest.response.RideConditionsDetailsResponse;
import ua.com.renritra.data.remote.rest.response.RiderTotalsResponse;
import ua.com.renritra.data.remote.rest.response.StoryListResponse;
import ua.com.renritra.data.remote.rest.response.TariffsResponse;
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity;
import ua.com.renritra.data.remote.rest.response.archive.GetArchiveMessageResponse;
import ua.com.renritra.data.remote.rest.response.blacklist.DenialListResponse;
import ua.com.renritra.data.remote.rest.response.order.OrderEstimatesResponse;
import ua.com.renritra.data.remote.rest.response.order.PutCancelOrderResponse;
import ua.com.renritra.data.remote.rest.response.order.ShareOrderResponse;
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse;
import ua.com.renritra.data.remote.rest.response.route.TrafficEstimatesResponse;
import ua.com.renritra.domain.models.SuperappProductsResponse;
import ua.com.renritra.domain.models.address.DropoffRecommendationsResponse;
import ua.com.renritra.domain.models.events.PromoEvent;
import ua.com.renritra.domain.models.events.PromoEventDetailed;
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges;
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates;
import ua.com.renritra.domain.models.order.create.CreateOrderRequest;
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest;
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse;
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse;
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse;

/**
 * Remote order operations. Calls that return data yield a z_2 stream, while calls that only act
 * return a Completable, which signals success or error and carries no value.
 */
public interface OrderApi {
    z_2<ShareOrderResponse> shareOrder(String orderId, String channel);

    z_2<GetArchiveMessageResponse> getArchiveMessages();

    Completable rateOrder(String orderId, int rating, String reason, String comment);

    Completable applyChanges(String orderId, ActiveOrderApplyChanges changes);

    z_2<GetRouteResponse> getRoute(List<String> points);

    Completable clearDriversBlacklist();

    z_2<OrderDetailsResponse> createOrder(CreateOrderRequest request);

    z_2<OrderDetailsResponse> editOrder(String orderId, RecreateOrderRequest request);

    z_2<OrderEstimatesResponse> estimateOrderChanges(String orderId, OrderEstimates estimates);

    z_2<List<OrderDetailsResponse>> getActiveOrders();

    z_2<DenialStatisticResponse> getDenialStatistic();

    /**
     * Paged listing: offset is the number of entries to skip and limit is the page size.
     */
    z_2<DenialListResponse> getDenials(int offset, int limit);

    z_2<GetDriverFeedbacksResponse> getDriverFeedbacks(String driverId);

    z_2<DriverLocation> getDriverLocation(String orderId);

    z_2<ActiveOrderDriverRoute> getDriverRoute(String orderId);

    /**
     * Coordinates are passed as latitude first, then longitude; swapping them queries a different
     * place.
     */
    z_2<DropoffRecommendationsResponse> getDropoffRecommendations(double latitude, double longitude);

    /**
     * Paged like getDenials; archived selects which history set is returned.
     */
    z_2<GetHistoryOrdersResponse> getHistoryOrders(int offset, int limit, boolean archived);

    z_2<List<ArchiveMessageEntity>> getOrderNotifications(String orderId);

    z_2<TrafficEstimatesResponse> getOrderTraffic(String orderId);

    z_2<RideConditionsDetailsResponse> getRideConditions();

    z_2<RiderTotalsResponse> getRiderTotals(int period);

    /**
     * The shared-order calls take a share token instead of an order id, so they work for viewers
     * who do not own the order.
     */
    z_2<ActiveOrderDriverLocationEvent> getSharedOrderDriverLocation(String token);

    z_2<ActiveOrderDriverRoute> getSharedOrderDriverRoute(String token);

    z_2<TrafficEstimatesResponse> getSharedOrderTraffic(String token);

    z_2<LastUsedContactsResponse> getSomeoneElseLastUsedContacts(int limit);

    z_2<StoryListResponse> getStories();

    z_2<SuperappProductsResponse> getSuperappProducts(double latitude, double longitude);

    /**
     * The all flag selects between the full tariff list and a narrower one.
     */
    z_2<TariffsResponse> getTariffs(boolean all);

    z_2<SharedOrderDetailsResponse> getSharedOrderDetails(String token);

    /**
     * Exposes the underlying gateway directly, bypassing these wrapped calls.
     */
    OrderGateway getGateway();

    z_2<OrderDetailsResponse> getOrder(String orderId);

    /**
     * The same route lookup as getRoute, with an added car class parameter.
     */
    z_2<GetRouteResponse> getOrderRoute(List<String> points, String carClass);

    z_2<OrderDetailsResponse> updateOrder(String orderId, String value);

    z_2<FareEstimatesResponse> getFareEstimates(FareEstimatesRequest request);

    z_2<PutCancelOrderResponse> cancelOrder(String orderId, String reason, String comment);

    z_2<List<PromoEvent>> getPromoEvents();

    /**
     * Nearby drivers are looked up by a coordinate pair in latitude, longitude order.
     */
    z_2<DriversLocation> getDriversNearby(double latitude, double longitude);

    z_2<OrderDetailsResponse> getOrderDetails(String orderId);

    Completable processingOrder(String orderId);

    Completable removeDriverFromBlacklist(String driverId);

    Completable removeOrderFromHistory(String orderId);

    Completable removeSomeoneElseLastUsedContact(String contactId);

    z_2<PromoEventDetailed> getPromoEvent(String id);

    Completable sendOrderReport(String orderId, String report);

    Completable sendSupportFeedback(String orderId, SupportFeedback feedback);

    Completable sendTips(String orderId, TipsRequest request);
}
