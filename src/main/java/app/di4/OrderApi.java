/*
 * Declares the remote calls behind ordering: creating, editing, cancelling and rating orders,
 * reading active and history orders, tracking drivers and traffic, and fetching tariffs, promos,
 * stories and rider data. Most members key on an orderId, while the shared-order members key on a
 * token and mirror the driver location, route, traffic and details lookups. Paged lists take an
 * offset and a limit, and location lookups take latitude and longitude as doubles. The interface
 * itself imposes no order between calls.
 */
package app.di4;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import ua.com.renritra.domain.models.location.DriverLocation;
import app.driver.DriversLocation;
import app.feedback.SupportFeedback;
import app.repository.RiderApi;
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
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse;
import ua.com.renritra.data.remote.rest.response.order.ShareOrderResponse;
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse;
import ua.com.renritra.domain.models.order.active.TrafficEstimates;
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
 * Remote order operations. Calls that return data yield a Single, while calls that only act
 * return a Completable, which signals success or error and carries no value.
 */
public interface OrderApi {
    Single<ShareOrderResponse> shareOrder(String orderId, String channel);

    /**
     * Returns the whole archive response, whereas getOrderNotifications returns a bare list of the
     * same ArchiveMessageEntity type for a single orderId.
     */
    Single<GetArchiveMessageResponse> getArchiveMessages();

    /**
     * The rating is a plain int with no range set by the signature, and the reason and comment
     * strings are sent alongside it.
     */
    Completable rateOrder(String orderId, int rating, String reason, String comment);

    /**
     * Takes the change model for an active order and yields no data; estimateOrderChanges is the
     * matching call that returns an estimates response for proposed changes.
     */
    Completable applyChanges(String orderId, ActiveOrderApplyChanges changes);

    /**
     * Builds a route from an ordered list of point strings; getOrderRoute returns the same
     * response type but also takes a car class.
     */
    Single<GetRouteResponse> getRoute(List<String> points);

    Completable clearDriversBlacklist();

    Single<OrderDetailsResponse> createOrder(CreateOrderRequest request);

    /**
     * Unlike createOrder, this targets an existing orderId and takes a RecreateOrderRequest, yet
     * both resolve to the same OrderDetailsResponse.
     */
    Single<OrderDetailsResponse> editOrder(String orderId, RecreateOrderRequest request);

    Single<OrderEstimatesResponse> estimateOrderChanges(String orderId, OrderEstimates estimates);

    Single<List<OrderDetailsResponse>> getActiveOrders();

    Single<DenialStatisticResponse> getDenialStatistic();

    /**
     * Offset and limit page through denials; getHistoryOrders uses the same pair plus an archived
     * flag.
     */
    Single<DenialListResponse> getDenials(int offset, int limit);

    Single<GetDriverFeedbacksResponse> getDriverFeedbacks(String driverId);

    Single<DriverLocation> getDriverLocation(String orderId);

    Single<ActiveOrderDriverRoute> getDriverRoute(String orderId);

    Single<DropoffRecommendationsResponse> getDropoffRecommendations(double latitude, double longitude);

    Single<GetHistoryOrdersResponse> getHistoryOrders(int offset, int limit, boolean archived);

    Single<List<ArchiveMessageEntity>> getOrderNotifications(String orderId);

    Single<TrafficEstimates> getOrderTraffic(String orderId);

    Single<RideConditionsDetailsResponse> getRideConditions();

    Single<RiderTotalsResponse> getRiderTotals(int period);

    /**
     * Token-keyed counterpart of getDriverLocation, but it yields ActiveOrderDriverLocationEvent
     * rather than DriverLocation.
     */
    Single<ActiveOrderDriverLocationEvent> getSharedOrderDriverLocation(String token);

    Single<ActiveOrderDriverRoute> getSharedOrderDriverRoute(String token);

    Single<TrafficEstimates> getSharedOrderTraffic(String token);

    Single<LastUsedContactsResponse> getSomeoneElseLastUsedContacts(int limit);

    Single<StoryListResponse> getStories();

    Single<SuperappProductsResponse> getSuperappProducts(double latitude, double longitude);

    Single<TariffsResponse> getTariffs(boolean all);

    /**
     * Token-keyed counterpart of getOrderDetails, with its own SharedOrderDetailsResponse type.
     */
    Single<SharedOrderDetailsResponse> getSharedOrderDetails(String token);

    /**
     * The only member that returns a plain object rather than a Single or Completable, so there is
     * nothing to subscribe to.
     */
    RiderApi getOrderStateProvider();

    /**
     * Has the same signature and result type as getOrderDetails.
     */
    Single<OrderDetailsResponse> getOrder(String orderId);

    Single<GetRouteResponse> getOrderRoute(List<String> points, String carClass);

    Single<OrderDetailsResponse> updateOrder(String orderId, String value);

    Single<FareEstimatesResponse> getFareEstimates(FareEstimatesRequest request);

    /**
     * Unlike the other order actions, cancelling yields a PutCancelOrderResponse instead of a bare
     * Completable.
     */
    Single<PutCancelOrderResponse> cancelOrder(String orderId, String reason, String comment);

    Single<List<PromoEvent>> getPromoEvents();

    Single<DriversLocation> getDriversNearby(double latitude, double longitude);

    Single<OrderDetailsResponse> getOrderDetails(String orderId);

    Completable processingOrder(String orderId);

    Completable removeDriverFromBlacklist(String driverId);

    Completable removeOrderFromHistory(String orderId);

    Completable removeSomeoneElseLastUsedContact(String contactId);

    /**
     * Fetches one event by id as PromoEventDetailed; getPromoEvents yields the list of PromoEvent
     * items.
     */
    Single<PromoEventDetailed> getPromoEvent(String id);

    Completable sendOrderReport(String orderId, String report);

    Completable sendSupportFeedback(String orderId, SupportFeedback feedback);

    Completable sendTips(String orderId, TipsRequest request);
}
