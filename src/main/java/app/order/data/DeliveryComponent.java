/*
 * Defines the delivery order contract as a root interface whose ten getters each return one
 * section interface, such as order actions, signing, driver tracking or notifications. Every
 * section returned by those getters extends Clearable, and several also extend Refreshable or
 * Startable, so a holder can clear, refresh or start them together. Methods follow RxJava
 * conventions: Completable for commands that only finish or fail, Single for one-off lookups and
 * Observable for ongoing streams. The two nested Defaults classes bridge Kotlin default arguments
 * by filling omitted parameters from a bitmask before forwarding to the real method.
 */
package app.order.data;

import app.order4.NotificationKind;
import app.order4.OrderSystem;
import app.order4.Route;
import app.order4.OrderDetails;
import app.delivery.DeliveryOrderCostParams;
import app.delivery.DeliveryRole;
import app.delivery4.ActiveOrderDriverRoute2;
import app.delivery4.DeliveryFareEstimateResponse;
import app.delivery4.DriverLocation;
import app.delivery4.PromoCode;
import app.delivery4.TrafficInfo;
import app.order.model.DeliveryActiveOrder;
import app.payment.model.CachePolicy;
import app.payment.model.Clearable;
import app.payment.model.Refreshable;
import app.payment.model.Startable;
import address.Address2;
import app.ride.ActiveOrderVibration;
import kotlin.Unit;
import delivery.request.FareRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import order.socket.events.OrderChangeRequestRejectedEvent;
import resource.DataWrapper;
import resource.Resource;
import geo.LatLng2;

public interface DeliveryComponent extends Clearable, Refreshable, Startable {

    public interface OrderActions extends Clearable, Refreshable, Startable {

        /**
         * Static bridge used when a Kotlin caller leaves out optional arguments of getActiveOrder;
         * i carries one bit per omitted parameter and obj is a marker that must be null.
         */
        public static final class Defaults {
            public static Single getActiveOrder(OrderActions orderActions, String str, boolean z, boolean z2, int i, Object obj) {
                // A non-null marker means a super call with defaults was requested, which the
                // bridge refuses by throwing instead of forwarding.
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveOrder");
                }
                // Bit 2 marks the first flag as omitted and bit 4 the second; for example i = 6
                // sets both to false, while i = 2 resets only z and keeps the caller's z2.
                if ((i & 2) != 0) {
                    z = false;
                }
                if ((i & 4) != 0) {
                    z2 = false;
                }
                // The string has no default bit, so it is always forwarded as passed, together
                // with the possibly reset flags.
                return orderActions.getActiveOrder(str, z, z2);
            }
        }

        /**
         * Listener registration pairs with removeOrderListener below, which reports its outcome as
         * a boolean.
         */
        void addOrderListener(ActiveOrderVibration activeOrderVibration);

        void archiveOrder(String str);

        void cancelOrder(String str);

        void clearOrder();

        Completable createOrderRequest(String str, String str2, boolean z);

        /**
         * Returns a plain value rather than a reactive type, so the lookup happens during the call
         * itself instead of on subscription.
         */
        DeliveryActiveOrder findOrder(String str);

        /**
         * Both flags become false when reached through Defaults.getActiveOrder with their bits
         * set.
         */
        Single<DeliveryActiveOrder> getActiveOrder(String str, boolean z, boolean z2);

        Observable<DeliveryActiveOrder> getCurrentOrder();

        Completable getDeliveryOrder(String str, int i);

        Observable<OrderChangeRequestRejectedEvent> getOrderFlowState();

        Single<DeliveryActiveOrder> getOrderDetails(String str);

        Observable<DeliveryActiveOrder> getOrder(String str);

        Single<DeliveryActiveOrder> getOrderCart(String str);

        Observable<Resource<DeliveryActiveOrder>> getOrderEventsFlow();

        Single<String> getOrderStatus(String str);

        Single<List<DeliveryActiveOrder>> getOrdersHistory();

        Single<List<DeliveryActiveOrder>> getOrdersList(CachePolicy cachePolicy);

        Observable<List<NotificationKind>> getOrderProducts(String str);

        Single<DeliveryActiveOrder> getSharedOrderState(String str);

        /**
         * Takes the success action as a no-argument Kotlin function and the failure action as a
         * function of the Throwable, and returns nothing to subscribe to.
         */
        void observeOrder(Function0<Unit> function0, Function1<? super Throwable, Unit> function1);

        Completable processingDeliveryOrder(String str);

        boolean removeOrderListener(ActiveOrderVibration activeOrderVibration);

        void updateOrder(DeliveryActiveOrder deliveryActiveOrder);

        /** Posts the notice that a processing order waits longer than the configured limit. */
        void onLongWaiting(DeliveryActiveOrder order);
    }

    /**
     * Analytics of delivery order cancellations (app.orders.presentation.OrderCancellationTracker).
     */
    public interface OrderRequests extends Clearable {
        /**
         * Yields no value: subscribers see only completion or an error.
         */
        Completable trackOrderCancellation(DeliveryActiveOrder order, String reason);

        Completable trackSearchCancelled();
    }

    public interface OrderFlow extends Clearable, Refreshable {
        /**
         * Takes a FareRequest and only signals completion or failure; the fare estimate comes
         * separately from getOrderDetails, which takes cost params.
         */
        Completable createDeliveryOrder(FareRequest fareRequest);

        Single<DeliveryFareEstimateResponse> getOrderDetails(DeliveryOrderCostParams costParams);

        /**
         * The DeliveryRole returned here is the same type handleEvent accepts.
         */
        DeliveryRole getOrderEvents();

        Single<PromoCode> getOrderItems(String str, int i);

        /**
         * Emits Route values wrapped in DataWrapper, while onOrder accepts a bare Route.
         */
        Observable<DataWrapper<Route>> getOrderUpdates();

        void handleEvent(DeliveryRole deliveryRole);

        void onOrder(Route route);

        void refresh();

        void setSharedState(Address2 address2);
    }

    public interface OrderSigning extends Clearable, Refreshable, Startable {
        /**
         * This getter and setSigningState share the Address2 type, forming a read and write pair
         * for the signing state.
         */
        Address2 getSigningState();

        Single<String> signOrder(List<LatLng2> list);

        /**
         * Takes the same list of LatLng2 points as signOrder plus one extra string, and still
         * resolves to a single string.
         */
        Single<String> signOrders(List<LatLng2> list, String str);

        void setSigningState(Address2 address2);
    }

    DeliveryComponent.OrderActions getOrderActions();

    OrderReports getOrderReports();

    DeliveryComponent.OrderSigning getOrderSigning();

    DeliveryComponent.OrderNotifications getNotifications();

    DeliveryComponent.PaymentSection getRatings();

    DeliveryComponent.OrderRequests getOrderRequests();

    DeliveryComponent.PaymentMethods getDeliveryWindows();

    DriverTracking getDriverTracking();

    RouteSearch getRouteSearch();

    DeliveryComponent.OrderFlow getOrderFlow();

    /**
     * Adds no members of its own, so it offers only what Clearable declares.
     */
    public interface PaymentMethods extends Clearable {
    }

    public interface PaymentSection extends Clearable {
        void selectPaymentMethod(String str);
    }

    public interface OrderReports extends Clearable {
        Completable reportOrder(String str);

        Completable reportIssue(String str, int i, String str2, String str3);

        Completable sendOrderReport(String str, String str2);

        Single<OrderDetails> getSharedOrder(String str);
    }

    public interface DriverTracking extends Clearable, Refreshable {
        /**
         * Stream counterpart of getDriverRoute, keyed by a string in the same way and taking two
         * extra flags.
         */
        Observable<ActiveOrderDriverRoute2> getDriverRouteFlow(String str, boolean z, boolean z2);

        Single<DriverLocation> getDriverLocation(String str);

        Single<ActiveOrderDriverRoute2> getDriverRoute(String str);

        Single<DriverLocation> getSharedOrderDriverLocation(String str);

        Single<ActiveOrderDriverRoute2> getSharedOrderDriverRoute(String str);

        /**
         * Both this and stopTracking take a string key and return void, so callers get no
         * completion signal from them.
         */
        void setDriverTracking(String str, boolean z);

        void stopTracking(String str);

        void updateDriverRoute(String str, ActiveOrderDriverRoute2 activeOrderDriverRoute4, boolean z);
    }

    public interface OrderNotifications extends Clearable, Refreshable, Startable {

        public static final class Defaults {
            /**
             * Bit 1 marks the OrderSystem as omitted and replaces it with null, so i = 1 forwards
             * null even when a value was passed; a non-null marker throws before that.
             */
            public static Single getActiveOrdersNotificationsList(OrderNotifications orderNotifications, OrderSystem orderSystem, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveOrdersNotificationsList");
                }
                if ((i & 1) != 0) {
                    orderSystem = null;
                }
                return orderNotifications.getActiveOrdersNotificationsList(orderSystem);
            }
        }

        public interface Callback {
            void onComplete();
        }

        public interface ErrorCallback {
            void onFailure();
        }

        /**
         * Takes an ErrorCallback, while removeCallback below takes the separate Callback type.
         */
        void addErrorCallback(ErrorCallback errorCallback);

        /**
         * The OrderSystem argument is null when reached through Defaults with bit 1 set.
         */
        Single<List<DeliveryActiveOrder>> getActiveOrdersNotificationsList(OrderSystem orderSystem);

        void removeCallback(Callback callback);

        /**
         * Called when the delivery side asks to clear the ride-hailing order history.
         */
        interface HistoryClearCallback {
            void onClear();
        }

        /**
         * Called when the delivery side asks to clear the ride-hailing notifications.
         */
        interface NotificationClearCallback {
            void onClear();
        }

        void setHistoryCallback(HistoryClearCallback historyClearCallback);

        void setNotificationCallback(NotificationClearCallback notificationClearCallback);
    }

    interface RouteSearch extends Clearable {
        /**
         * Takes the same CachePolicy type as getOrdersList and wraps the TrafficInfo result in
         * DataWrapper.
         */
        Single<DataWrapper<TrafficInfo>> searchRoute(String str, CachePolicy cachePolicy);
    }
}
