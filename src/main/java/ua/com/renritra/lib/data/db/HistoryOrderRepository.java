/*
 * Keeps a local store of history orders in step with the server. Full loads replace the stored
 * list, later pages are merged in, and single orders are refreshed with driver feedbacks and
 * written back. Two preferences carry shared state. lastLoad holds the time of the last full load
 * and feeds the 14-day expiry check. updateConsumed is set false by notifyToLoad and true again
 * after each full load. Reads come from the store sorted newest first by createdAt, either as live
 * results or as copies.
 */
package ua.com.renritra.lib.data.db;

import io.realm.Sort;

import java.util.Calendar;
import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Orders;

public class HistoryOrderRepository implements BindableToUIRepository<Order> {
    /**
     * Age limit in days passed to the cache validator together with lastLoad.
     */
    public static final int DAYS_TO_EXPIRE = 14;
    private final Preference<Boolean> updateConsumed;
    private final Preference<Long> lastLoad;
    private final RealmDbInteractor<Order> storageInteractor;
    private final INetworkService networkService;
    private final CacheValidator cacheValidator;
    private final String byCityTitle;

    public HistoryOrderRepository(
            Preference<Boolean> updateConsumed,
            Preference<Long> lastLoad,
            RealmDbInteractor<Order> storageInteractor,
            INetworkService networkService,
            CacheValidator cacheValidator,
            String byCityTitle) {
        this.updateConsumed = updateConsumed;
        this.lastLoad = lastLoad;
        this.storageInteractor = storageInteractor;
        this.networkService = networkService;
        this.cacheValidator = cacheValidator;
        this.byCityTitle = byCityTitle;
    }

    /**
     * Removes the stored orders and both preferences together, so no load time or consumed flag
     * outlives the data they describe.
     */
    public void clear() {
        storageInteractor.deleteAll(Order.class);
        lastLoad.delete();
        updateConsumed.delete();
    }

    /**
     * Replaces the whole stored list instead of merging, so orders gone from the server also
     * disappear locally. It then marks the update consumed and records the current time as the
     * last load.
     */
    void clearAndPut(Orders orders) {
        storageInteractor.deleteAllAndPut(orders.getOrders(), Order.class);
        updateConsumed.set(true);
        lastLoad.set(Calendar.getInstance().getTimeInMillis());
    }

    public void updateRating(Order order, int rating) {
        // The rating is applied through the callback given to putOrUpdate rather than set on the
        // passed object beforehand.
        storageInteractor.putOrUpdate(order, o -> o.setRating(rating), Order.class);
    }

    public void update(Order order) {
        storageInteractor.putOrUpdate(order, Order.class);
    }

    /**
     * The stored order is removed in a step chained after the server delete request, not before
     * it.
     */
    public adq<Void> delete(Order order) {
        return networkService.evrivelApi()
                .deleteHistoryOrder(order.getUid())
                .a(aeb.a())
                .b(r -> storageInteractor.delete(order, Order.class));
    }

    @Override
    public adq<List<Order>> queryAll() {
        return storageInteractor.queryAll(Order.class)
                .f(list -> list.a("createdAt", Sort.DESCENDING));
    }

    public adq<List<Order>> queryAllAndCopy() {
        return storageInteractor.queryAllAndCopy(Order.class,
                list -> list.a("createdAt", Sort.DESCENDING));
    }

    /**
     * Relies on the descending createdAt order of queryAllAndCopy, so the first element is the
     * newest order; an empty list is filtered out first.
     */
    public adq<Order> queryForLastOrderCopy() {
        return queryAllAndCopy()
                .c(RxPretty::notEmpty)
                .f(RxPretty::toFirst);
    }

    public Order queryForOrderCopy(String orderUid) {
        return storageInteractor.queryAndCopySync(Order.class, "uid", orderUid);
    }

    public adq<Order> queryForOrderCopyWithUpdates(String orderUid) {
        // Only stored copies that already have a driver pass the filter.
        return storageInteractor.queryAndCopyWithUpdates(Order.class, "uid", orderUid)
                .c(Order::hasDriver);
    }

    /**
     * Clearing the flag marks stored history as stale; clearAndPut sets it back to true after the
     * next full load.
     */
    public void notifyToLoad() {
        updateConsumed.set(false);
    }

    /**
     * Always starts from page "1" and, unlike loadMore, replaces the store with that page.
     */
    public adq<Orders> load() {
        return load("1")
                .a(aeb.a())
                .b(this::clearAndPut);
    }

    public adq<Orders> load(String page) {
        // Network errors end the stream quietly without emitting
        return networkService.evrivelApi().getHistoryOrders(page, "10")
                .g(e -> adq.b())
                .b(orders -> {
                    // Each order gets the city title filled in if it needs one, before any caller
                    // stores it.
                    for (Order order : orders.getOrders()) {
                        order.initByCityIfNeedTo(byCityTitle);
                    }
                });
    }

    public adq<Orders> loadMore(int nextPage) {
        // Later pages are merged with putOrUpdate, so earlier pages already stored are kept.
        return load(String.valueOf(nextPage))
                .b(orders -> storageInteractor.putOrUpdate(orders.getOrders(),
                        Order.class));
    }

    public adq<Orders> loadIfCacheExpired() {
        // When the cache is still fresh, a null Orders value is wrapped instead of calling the
        // network.
        return cacheValidator
                .isCacheExpired(lastLoad.get(), DAYS_TO_EXPIRE)
                ? load() : adq.a((Orders) null);
    }

    public adq<Order> loadOrder(String orderUid) {
        // The stored copy is read synchronously up front so it can both be offered first and lend
        // its rating and tdUid to the network result.
        Order orderCopy = storageInteractor.queryAndCopySync(Order.class,
                "uid", orderUid);

        // Stored copy first, then the network order enriched with driver feedbacks; only the first is taken
        return adq.a(
                adq.a(orderCopy)
                        .b(o -> Logr.e("Getting history order from storage"))
                        .c(RxPretty::notNull)
                        .c(Order::hasDriver),
                networkService.evrivelApi()
                        .orderStatus(orderUid, "route,driver,dispatching,"
                                + "vehicle,add_conditions,cost,rating")
                        .b(ajq.c())
                        .b(o -> Logr.e("Getting history order from network"))
                        .c(order -> order.getDriver() != null &&
                                order.getDriver().getUid() != null)
                        .d(order -> networkService.evrivelApi()
                                .feedbacks(order.getDriver().getUid())
                                .b(ajq.c())
                                .a(aeb.a())
                                .b(feedbacks -> {
                                    // Without this, update would save the network order over the
                                    // locally held rating and tdUid. Those two values are copied
                                    // from the stored copy when one exists.
                                    if (RxPretty.notNull(orderCopy)) {
                                        order.setRating(orderCopy.getRating());
                                        order.setTdUid(orderCopy.getTdUid());
                                    }
                                    order.getDriver().setFeedbacks(feedbacks);
                                    order.initByCityIfNeedTo(byCityTitle);
                                    update(order);
                                })
                                .f(feedback -> order)))
                .c(1);
    }
}
