/*
 * Drives the client side of an order's lifecycle: creating, cancelling, recreating, polling status
 * and details, pricing, driver feedbacks, road traffic and recommended cost, all through
 * networkService.evrivelApi(). Shared state lives in orderModel. Most requests read the current
 * uid from getSearchOoUID(), and responses are written back into it through setOoUID, setCost,
 * fillOrder and setOrderStatus. An order uid must therefore be stored by createOrder,
 * handleOrderCreate, requestSearchStatusForOrder or a recreate before status, cancel, traffic or
 * recreate calls. Search-service start and SearchBus posts are skipped whenever the search order
 * is deferred.
 */
package ua.com.renritra.lib.features.order;

import android.content.Context;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.search.SearchBus;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.utils.TimeUtil;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.CancelReason;
import ua.com.renritra.lib.network.model_json.ClientCancelReason;
import ua.com.renritra.lib.network.model_json.Cost;
import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.Feedbacks;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.OrderStatus;
import ua.com.renritra.lib.network.model_json.RecommendedCost;
import ua.com.renritra.lib.network.model_json.RecreateOptions;
import ua.com.renritra.lib.network.model_json.RequestRecommendedCost;
import ua.com.renritra.lib.network.model_json.RoadTraffic;
import ua.com.renritra.lib.network.model_json.ServerError;

public class OrderCase {

    /**
     * Holds the only mutable state these methods rely on; this class keeps nothing else between
     * calls.
     */
    private final OrderModel orderModel;
    private final INetworkService networkService;
    private final ApplicationUsageStorage applicationUsageStorage;
    private final SearchBus searchBus;

    public OrderCase(OrderModel orderModel, INetworkService networkService,
                     ApplicationUsageStorage applicationUsageStorage, SearchBus searchBus) {
        this.orderModel = orderModel;
        this.networkService = networkService;
        this.applicationUsageStorage = applicationUsageStorage;
        this.searchBus = searchBus;
    }

    /**
     * A deferred order gets neither the bus post nor the search service; here the OrderStatus
     * state is posted before the service starts.
     */
    public void startSearchForCurrentOrder(Context context) {
        if (!orderModel.getSearchOrder().isOrderDeferred()) {
            searchBus.postSearchState(SearchBus.Search.OrderStatus);
            Navigator.startSearchService(context);
        }
    }

    /**
     * The given ooUID is adopted only when the model has no uid yet, so an existing uid wins. The
     * service is started before the Notification state is posted, the reverse of
     * startSearchForCurrentOrder.
     */
    public void requestSearchStatusForOrder(Context context, String ooUID) {
        if (TextUtils.isEmpty(orderModel.getSearchOoUID())) {
            orderModel.setOoUID(ooUID);
        }
        if (!orderModel.getSearchOrder().isOrderDeferred()) {
            Navigator.startSearchService(context);
            searchBus.postSearchState(SearchBus.Search.Notification);
        }
    }

    public void updateSearchStatusForDriverCanceledOrder(Context context) {
        startSearchForCurrentOrder(context);
        // Repeats the deferred check, then posts Processing from a lambda that ignores its integer
        // value of 1.
        if (!orderModel.getSearchOrder().isOrderDeferred()) {
            adq.a(1).b(aeb.a())
                    .c(integer -> searchBus.postStatus(OrderStatus.Processing));
        }
    }

    public void newOrder() {
        orderModel.clear();
    }

    /**
     * Cancels with the timeout reason first; the lambda then reads getSearchOoUID(), still the old
     * uid, and builds RecreateOptions from the model's extra cost and driver-only flag. The
     * server's new uid replaces the old one before recreatedSearchOrder(deferred) is applied.
     */
    public adq<String> recreateOrder(boolean deferred) {
        return cancelOrder()
                .d(v -> networkService
                        .evrivelApi()
                        .recreateOrder(orderModel.getSearchOoUID(),
                                new RecreateOptions(orderModel.getSearchOrder().getExtraCost(),
                                        orderModel.isSearchEvrivelDriverOnly()))
                        .f(order -> order.getUid())
                        .b(uid -> {
                            orderModel.setOoUID(uid);
                            orderModel.recreatedSearchOrder(deferred);
                        }));
    }

    public adq<Boolean> recreateWithExtraCostIfDeferred(final int extra) {
        // An unchanged extra cost returns adq.b() without touching the model or the network; for
        // example, extra 20 against a current 20 stops here.
        if (orderModel.equalsCurrentExtraCost(extra)) {
            return adq.b();
        }
        // Stored before recreating so both RecreateOptions and buildOrder() carry it. For example,
        // 30 on a deferred order triggers a recreate, then a cost request, and emits true.
        orderModel.setExtraCost(extra);
        return recreateIfDeferred()
                .d(recreate -> networkService
                        .evrivelApi()
                        .cost(orderModel.buildOrder())
                        .b(ajq.c())
                        .a(aeb.a())
                        .b(orderModel::setCost)
                        .f(cost -> recreate));
    }

    public adq<Boolean> recreateWithEvrivelDriverOnlyIfDeferred(boolean evrivelDriverOnly) {
        // Set before recreating so the recreate options include the new flag.
        orderModel.setEvrivelDriverOnly(evrivelDriverOnly);
        return recreateIfDeferred();
    }

    /**
     * Only deferred orders are recreated, reported as true; otherwise adq.a(false) is returned
     * with no request.
     */
    private adq<Boolean> recreateIfDeferred() {
        return orderModel.getSearchOrder().isOrderDeferred()
                ? recreateOrder(false).f(s -> true)
                : adq.a(false);
    }

    public adq<String> createOrder() {
        return networkService
                .evrivelApi()
                .createOrder(orderModel.buildOrder())
                .f(o -> o.getUid())
                .b(orderModel::setOoUID);
    }

    public adq<Order> orderDetails() {
        return orderDetails(orderModel.getSearchOoUID());
    }

    /**
     * The comma-separated field list selects what the server includes, and each response is passed
     * to fillOrder.
     */
    public adq<Order> orderDetails(String ooUID) {
        return networkService
                .evrivelApi()
                .orderStatus(ooUID, "route,driver,dispatching,vehicle,add_conditions,cost,rating")
                .a(aeb.a())
                .b(orderModel::fillOrder);
    }

    public adq<Double> orderCostChanged(Action0 onInvalidRoute, Action0 onValidRoute) {
        return orderModel
                .orderChangedCostUpdates()
                .a(aeb.a())
                .c(o -> {
                    // Valid routes pass; an invalid route runs onInvalidRoute when non-null and is
                    // dropped. onValidRoute has no null check, so callers must supply it.
                    if (o.isRouteValid()) {
                        return true;
                    }
                    if (onInvalidRoute != null) {
                        onInvalidRoute.call();
                    }
                    return false;
                })
                .b(o -> onValidRoute.call())
                .j(order -> networkService
                        .evrivelApi().cost(orderModel.buildOrder())
                        .b(ajq.c()))
                .a(aeb.a())
                .b(cost -> orderModel.costConsumed())
                .b(orderModel::setCost)
                .f(Cost::getCost);

    }

    public adq<OrderStatus> orderStatus() {
        // The status response updates both status and pickup time in the model before parsing,
        // then feeds the launch counter.
        String orderNumber = orderModel.getSearchOoUID();
        return networkService
                .evrivelApi()
                .orderStatus(orderNumber)
                .b(ajq.c())
                .a(aeb.a())
                .b(orderModel::setOrderStatus)
                .b(orderModel::setOrderPickupTime)
                .f(Order::parseStatus)
                .b(this::incrementSuccessOrderCounter);
    }

    public void incrementSuccessOrderCounter(OrderStatus orderStatus) {
        // Only Accepted or Running bump the counter; every other status is ignored.
        if (orderStatus == OrderStatus.Accepted || orderStatus == OrderStatus.Running) {
            applicationUsageStorage.incrementLaunchCounter();
        }
    }

    /**
     * Asks for the order that replaced the current uid and adopts its uid.
     */
    public adq<String> orderRecreated() {
        return networkService
                .evrivelApi()
                .orderRecreated(orderModel.getSearchOoUID())
                .f(o -> o.getUid())
                .b(orderModel::setOoUID);
    }

    /**
     * Like orderRecreated, but then requests the status of the new uid and returns the parsed
     * status without storing it in the model.
     */
    public adq<OrderStatus> recreatedOrderStatus() {
        return networkService
                .evrivelApi()
                .orderRecreated(orderModel.getSearchOoUID())
                .b(ajq.c())
                .f(order -> order.getUid())
                .b(orderModel::setOoUID)
                .d(uid -> networkService.evrivelApi().orderStatus(uid).f(Order::parseStatus));
    }

    /**
     * Uses the timeout reason with empty text; recreateOrder depends on this variant.
     */
    public adq<Order> cancelOrder() {
        return networkService
                .evrivelApi()
                .cancelOrder(orderModel.getSearchOoUID(),
                        new ClientCancelReason(CancelReason.Timeout.getValue(), ""));
    }

    public adq<Order> cancelOrder(CancelReason reason, String reasonText) {
        return networkService
                .evrivelApi()
                .cancelOrder(orderModel.getSearchOoUID(),
                        new ClientCancelReason(reason.getValue(), reasonText));
    }

    public void handleOrderCreate(ServerError response) {
        // Order creation can be reported as a ServerError that still carries the created order's
        // uid.
        orderModel.setOoUID(response.getUid());
    }

    public adq<Feedbacks> feedbacks() {
        // Combines two sources. The first uses feedbacks already cached on the model's driver,
        // dropping a null driver or null feedbacks. The second fetches by driver uid only when
        // order, driver and a non-empty uid exist, and caches the result on that driver.
        return adq
                .a(adq.a(orderModel.getSearchOrder().getDriver())
                                .c(RxPretty::notNull)
                                .f(Driver::getFeedbacks)
                                .c(RxPretty::notNull),

                        adq.a(orderModel.getSearchOrder())
                                .c(order -> order != null
                                        && order.getDriver() != null
                                        && TextUtils.notEmpty(order.getDriver().getUid()))
                                .f(o -> o.getDriver().getUid())
                                .d(uid ->
                                        networkService
                                                .evrivelApi()
                                                .feedbacks(uid)
                                                .b(f -> orderModel.getSearchOrder()
                                                        .getDriver()
                                                        .setFeedbacks(f))))
                .c(1);
    }

    public adq<Void> sendCheque(String chequeId) {
        return networkService.evrivelApi().sendCheque(chequeId);
    }

    public adq<RoadTraffic> roadTraffic() {
        // Keyed by the current order uid.
        return networkService.evrivelApi()
                .roadTraffic(orderModel.getSearchOoUID())
                .e(adq.b());
    }

    public adq<RecommendedCost> recommendedCost() {
        // With no valid route the stale recommended cost is cleared to null and adq.b() is
        // returned without a request.
        if (!orderModel.isRecCostValidRoute()) {
            orderModel.setRecommendedCost(null);
            return adq.b();
        }

        // A pickup time of 0 means "now", divided by 1000; for example, now() of 1,700,000,000,123
        // gives 1,700,000,000.
        long pt = orderModel.getSearchOrder().getPickupTime();
        RequestRecommendedCost requestCost = RequestRecommendedCost.newInstance(
                pt == 0L ? TimeUtil.now() / 1000L : pt,
                orderModel.getSearchOrder().getCarType(),
                orderModel.getSearchOrder().getRoute());

        return networkService.evrivelApi()
                .recommendedCost(requestCost)
                .h(throwable -> null)
                .c(RxPretty::notNull);
    }
}
