/*
 * Gathers the app's order features behind one entry point: each getter hands out a nested
 * sub-interface (session, creation, active orders, history, products, drivers, settings and more),
 * and the small section interfaces reach profile and app settings. Asynchronous work is expressed
 * as RxJava Single, Completable or Observable, while cached reads and flags are plain synchronous
 * calls. The facade and most sub-interfaces also carry the Clearable, Refreshable and Startable
 * lifecycle contracts. Nested Defaults classes let callers omit trailing arguments: a bit mask
 * picks which parameters get replaced by a fixed default before the real method is called.
 */
package order4;

import address.Address2;

import app.feedback.SupportFeedback;

import app.history.HistoryOrder;

import app.payment.model.AppRepository;

import app.payment.model.CachePolicy;

import app.payment.model.Clearable;

import app.payment.model.Refreshable;

import app.payment.model.Startable;

import app.ride.ActiveOrderVibration;

import auth3.DialCodeData;

import kotlin.Pair;

import kotlin.Triple;

import app.order4.NotificationKind;

import app.order4.OrderSystem;

import app.order4.Route;

import app.order4.OrderDetails;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import order.socket.events.OrderChangeRequestRejectedEvent;

import resource.DataWrapper;

import route.model.TrafficPolyline;

import ua.com.renritra.domain.models.location.DriverLocation;

import app.driver.DriversLocation;

import app.driver.LatLng2;

import ua.com.renritra.domain.models.DenialStatistic;
import ua.com.renritra.domain.models.DonationConfig;
import ua.com.renritra.domain.models.SelectedProduct;
import ua.com.renritra.domain.models.StoriesPost;
import ua.com.renritra.domain.models.SuperappProductsResponse;
import ua.com.renritra.domain.models.YearSummariesStory;
import ua.com.renritra.domain.models.address.DropoffRecommendation;
import ua.com.renritra.domain.models.blacklist.BlacklistDriver;
import ua.com.renritra.domain.models.events.PromoEvent;
import ua.com.renritra.domain.models.events.PromoEventDetailed;
import ua.com.renritra.domain.models.notification.EvrivelNotification;
import ua.com.renritra.domain.models.order.CancelOrderResult;
import ua.com.renritra.domain.models.order.DriverFeedback;
import ua.com.renritra.domain.models.order.LastUsedContact;
import ua.com.renritra.domain.models.order.RideConditionDetails;
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates;
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder;
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges;
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate;
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates;
import ua.com.renritra.domain.models.order.archive.ArchiveMessage;
import ua.com.renritra.domain.models.order.create.CreateOrderParams;
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse;
import ua.com.renritra.domain.models.order.create.OrderCostParams;
import ua.com.renritra.domain.models.order.create.Product;
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings;

/**
 * Extends all three lifecycle contracts, so a holder of the facade can clear, refresh or start it
 * as one object; many of the sub-interfaces handed out below declare the same contracts on their
 * own as well.
 */
public interface OrderFacade extends Clearable, Refreshable, Startable {

    SessionApi getSessionApi();

    OrderPreferenceApi getOrderPreferenceApi();

    OrderCreationApi getOrderCreationApi();

    OrderSettingsApi getOrderSettingsApi();

    OrderActiveApi getOrderActiveApi();

    OrderActionApi getOrderActionApi();

    OrderMessageApi getOrderMessageApi();

    DropoffRecommendationApi getDropoffRecommendationApi();

    IncreaseCarClassApi getIncreaseCarClassApi();

    ProductApi getProductApi();

    DriverLocationApi getDriverLocationApi();

    LastUsedContactsApi getLastUsedContactsApi();

    RouteEstimateApi getRouteEstimateApi();

    DriverStatsApi getDriverStatsApi();

    OrderHistoryApi getOrderHistoryApi();

    OrderTrafficApi getOrderTrafficApi();

    PromoEventsApi getPromoEventsApi();

    OrderNotificationsApi getOrderNotificationsApi();

    StoriesApi getStoriesApi();

    /**
     * Unlike the getters above, returns a repository type nested in AppRepository rather than an
     * interface declared in this file.
     */
    AppRepository.SettingsRepository getSettingsRepository();

    /**
     * This and appSection use accessor names without the get prefix and return the small section
     * interfaces declared just below.
     */
    ProfileSection profileSection();

    AppSection appSection();

    /**
     * Exposes a single synchronous completeness flag and nothing else.
     */
    public interface ProfileSection {
        boolean isProfileCompleted();
    }

    /**
     * Adds one level of indirection: the settings object is reached through this section rather
     * than directly from the facade.
     */
    public interface AppSection {
        AppSettings settings();
    }

    /**
     * The offline flag is a boxed Boolean, so besides true and false it has a third, unset state;
     * the Completable below is what fills it.
     */
    public interface AppSettings {
        /** Null until checkNetworkConnectionType has run; the main screen reads null as online. */
        Boolean getOfflineMode();

        /** Reads the current connection type and stores whether the app is offline. */
        Completable checkNetworkConnectionType();
    }

    /**
     * Starting is asynchronous (Completable) while ending returns void, so endSession reports
     * neither completion nor failure to its caller.
     */
    public interface SessionApi {

        Completable startSession(String str, SupportFeedback supportFeedback);

        /**
         * Both values come back together as a kotlin Pair, read through getFirst and getSecond.
         */
        Pair<String, Long> getSessionStartTimes();

        void endSession(String str);
    }

    /**
     * Holds phone authorization, code confirmation and password calls, each as a Completable, plus
     * two pieces of state (the enabled flag and the dial code) that can be read once or watched
     * through the matching observe method.
     */
    public interface OrderPreferenceApi extends Clearable {

        Completable syncPreferences();

        AppRepository.TokenRepository getTokenRepository();

        Completable authorizeByPhone(String str, String str2, String str3);

        Completable phoneVerification(String str);

        Completable resetPassword(String str);

        Completable authorizeByCode(String str, String str2, String str3);

        Completable changePassword(String str);

        /**
         * The second argument is a CharSequence rather than a String, unlike the other
         * authorization calls here.
         */
        Completable login(String str, CharSequence charSequence, boolean z);

        Completable confirmCode(String str, String str2);

        boolean isEnabled();

        boolean isConfirmed();

        DialCodeData getDialCode();

        void setDialCode(DialCodeData dialCodeData);

        Observable<Boolean> observeEnabled();

        Observable<DialCodeData> observeDialCode();
    }

    /**
     * Mixes synchronous draft operations (set address, route and comment, validity check, reset),
     * which return void or boolean, with asynchronous calls for ride conditions, fare estimates
     * and order creation that return Single.
     */
    public interface OrderCreationApi extends Clearable, Refreshable {

        /**
         * Each route emission is wrapped in a DataWrapper rather than delivered as a bare Route.
         */
        Observable<DataWrapper<Route>> observeRoute();

        Single<List<RideConditionDetails>> getRideConditions(CachePolicy cachePolicy);

        Single<FareEstimatesResponse> getFareEstimates(OrderCostParams orderCostParams, boolean z);

        boolean isOrderDraftValid();

        void resetOrderDraft();

        void setAddress(Address2 address2);

        void setRoute(Route route);

        /**
         * Estimates fares for an order that already exists, passed in as the active order plus two
         * strings, instead of from OrderCostParams like getFareEstimates.
         */
        Single<FareEstimatesResponse> getActiveOrderFareEstimates(RideHailingActiveOrder rideHailingActiveOrder, String str, String str2);

        /**
         * Returns the created order in a Single, whereas OrderActionApi.createOrder takes the same
         * parameters but completes without a value.
         */
        Single<RideHailingActiveOrder> createOrder(CreateOrderParams createOrderParams);

        void setOrderComment(String str);
    }

    /**
     * A flat store of synchronous settings: A/B group names as strings, counters and limits as
     * ints, feature switches as booleans. Most values have a getter and a set-prefixed setter, but
     * several getters (city, phone number, user id, most group names) have no setter in this
     * interface.
     */
    public interface OrderSettingsApi extends Clearable {


        String getPaymentMethodConfig();

        String getPaymentSystem();

        String getHolidayThemeName();

        String getCityId();

        String getPhoneNumber();

        String getUserId();

        String getDoubleCancelGroupName();

        String getDriverSearchWinnersBattleGroupName();

        /**
         * Paired with setConditionerPushDelaySeconds further down; both use a plain int.
         */
        int getConditionerPushDelaySeconds();

        void setPaymentSystem(String str);

        void setPaymentMethodConfig(String str);

        void setOnboardingShown(boolean z);

        void setEvrivelPaymentMethod(String str);

        String getEtaDecreaseGroupName();

        void setTutorialShown(boolean z);

        boolean isEvrivelPaymentMethod();

        String getEtaDecreaseOverTenMinGroupName();

        void setHolidayThemeName(String str);

        void setAbTestCancelBtn(String str);

        boolean isAutoOpenActiveOrder();

        String getEtaOnMapGroupName();

        boolean isInnAppUpdateEnabled();

        boolean shouldShowConditioner();

        void setAbTestCurfewPseudopush(String str);

        void setAbTestDoubleCancel(String str);

        void setAbTestDriverSearchLoader(String str);

        void setAbTestDriverSearchProgressBar(String str);

        void setAbTestDriverSearchVideo(String str);

        void setAbTestDriverSearchWinners(String str);

        void setAbTestEtaDecrease(String str);

        String getPromoCodeGroupName();

        String getTipsAllForDriverGroupName();

        String getTipsPreSelectedGroupName();

        void setAbTestEtaDecreaseOverTenMin(String str);

        boolean isUseLostThingsTickets();

        boolean isSharedTripEnabled();

        void setEstimatedArrivalTimeEnabled(boolean z);

        void setAbTestEtaOnMap(String str);

        String getTipsSimplifyUxGroupName();

        void setAbTestTipsAllForDriver(String str);

        void setExperimentalRatingReasonsEnabled(boolean z);

        /**
         * Paired with setConditionerShowingChancePercent; this interface itself places no bounds
         * on the int.
         */
        int getConditionerShowingChancePercent();

        String getTipsValueOptionsGroupName();

        String getTipsVsUahGroupName();

        String getWeatherOnScreenGroupName();

        boolean isEconomToStandardEnabled();

        void setConditionerShowingChancePercent(int i);

        String splitCommunicationTipsAndRateGroupName();

        void setConditionerPushDelaySeconds(int i);

        void setAbTestTipsPreSelected(String str);

        void setAbTestTipsSimplifyUx(String str);

        String splitTipsGroupName();

        boolean isEstimatedArrivalTimeEnabled();

        void setBusinessNotificationFrequency(int i);

        void setAbTestTipsValueOptions(String str);

        boolean isPromoShown();

        void setFbAuthBtnEnabled(boolean z);

        void setPromoShown(boolean z);

        void setNewYearSummariesAvailable(boolean z);

        DonationConfig getDonationConfig();

        void setAbTestTipsVsUah(String str);

        /**
         * An int setting kept separate from the boolean isEconomToStandardEnabled; the two have no
         * link in this interface.
         */
        int getEconomToStandardSetting();

        boolean isFbAuthBtnEnabled();

        void setAbTestWeatherOnScreen(String str);

        void setEconomToStandardSetting(int i);

        String tipsOverRatingGroupName();

        int getBusinessNotificationShowFrequency();

        boolean isMainScreenRecentsEnabled();

        int getRecommendedPickupPointGravityRange();

        void setDonationConfig(DonationConfig donationConfig);

        int getStoryDurationSeconds();

        void setRecommendedPickupPointGravityRange(int i);

        void setDropoffRecommendationsLimit(int i);

        void setCreateOrderScreenType(String str);

        String getAbTestDriverSearchLoader();

        String getAbTestDriverSearchProgressBar();

        void setHolidayAssets(String str);

        boolean isNewYearSummariesAvailable();

        void setOnboardingNotificationEnabled(boolean z);

        String getAbTestDriverSearchVideo();

        boolean isOnboardingNotificationEnabled();

        void setSosButtonCancelOrderEnabled(boolean z);

        String getCreateOrderScreenType();

        void setPromoCodeVisualizationGroup(String str);

        // A/B group names from the remote config; each is matched against its group enum's names,
        // and a name no enum value carries falls back to that enum's DEFAULT.

        // The remote-config settings RemoteConfigSettings keeps and the service menu reads and overrides.

        String getHolidayAssets();

        /**
         * Paired with setSosButtonCancelOrderEnabled above.
         */
        boolean isSosButtonCancelOrderEnabled();

        // The remote-config settings the service menu also reads and overrides.
        int getDropoffRecommendationsLimit();

        /**
         * The three groups from here down each have both a getter and a setter named on the same
         * stem.
         */
        String getFinalPriceGroup();

        void setFinalPriceGroup(String group);

        String getSliderPriceWithPromoGroup();

        void setSliderPriceWithPromoGroup(String group);

        String getSliderHotkeyGroup();

        void setSliderHotkeyGroup(String group);

        boolean isRouteChangeEnabled();

        void setRouteChangeEnabled(boolean enabled);

        /**
         * Whether the order form offers the ride conditions (the free-of-charge additional
         * conditions); OrderFormPresenter's featureEnabled.
         */
        boolean isRiderActive();

        /**
         * Paired with isSharedTripEnabled above.
         */
        void setSharedTripEnabled(boolean enabled);

        boolean isCharityAndHelpEnabled();

        void setCharityAndHelpEnabled(boolean enabled);

        boolean isActiveOrderChangePaymentTypeEnabled();

        void setActiveOrderChangePaymentTypeEnabled(boolean enabled);

        void setStoryDurationSeconds(int value);

        void setTipsOverRatingGroup(String group);

        // A/B group names and switches the service menu reads and overrides.
        String cancelBtnGroupName();

        /**
         * No set-prefixed twin on this stem; the setter with the matching stem is
         * setAbTestCurfewPseudopush, as setAbTestCancelBtn matches cancelBtnGroupName.
         */
        String curfewPseudopushGroupName();

        /**
         * Read-only here: no setter in this interface carries this stem.
         */
        String excludeNoTipsGroupName();

        boolean isExperimentalRatingReasonsEnabled();

        void setMainScreenRecentsEnabled(boolean z);

        /**
         * The name is read and written as a plain String through this pair.
         */
        String getUserName();

        void setUserName(String str);

        // The remote-config values the service menu also reads and overrides (driver card, long
        // waiting notice, time on the road, increased-demand pseudo push).
        int getMinDriverRides();

        void setMinDriverRides(int count);

        int getLongWaitingNotificationDelay();

        void setLongWaitingNotificationDelay(int minutes);

        boolean isTimeOnTheRoadShown();

        void setTimeOnTheRoadShown(boolean shown);

        boolean isIncreasedDemandPseudoPushEnabled();

        void setIncreasedDemandPseudoPushEnabled(boolean enabled);
    }

    /**
     * Groups active-order calls into remote reads (getActiveOrders, getActiveOrder, refresh and
     * state calls, as Single), synchronous cache operations (getCachedOrder, hasOrder, putOrder,
     * updateOrder, removeOrder, resetActiveOrders), Observable streams per order or for all
     * orders, and per-order tracking and actions such as cancel, tip, fare and payment changes.
     */
    public interface OrderActiveApi extends Clearable, Startable {

        Single<List<RideHailingActiveOrder>> getActiveOrders(CachePolicy cachePolicy, OrderSystem orderSystem);

        Single<RideHailingActiveOrder> getActiveOrder(String orderUid);

        RideHailingActiveOrder getCachedOrder(String str);

        void resetActiveOrders();

        void updateOrder(RideHailingActiveOrder rideHailingActiveOrder);

        void putOrder(RideHailingActiveOrder rideHailingActiveOrder);

        boolean hasOrder(String str);

        Observable<RideHailingActiveOrder> observeOrders();

        Observable<RideHailingActiveOrder> observeOrder(String str);

        Observable<List<NotificationKind>> observeOrderNotificationKinds(String str);

        Observable<OrderChangeRequestRejectedEvent> observeChangeRequestRejections();

        /**
         * Paired with markVibrationPlayed; both take the same vibration value.
         */
        boolean isVibrationPlayed(ActiveOrderVibration activeOrderVibration);

        void markVibrationPlayed(ActiveOrderVibration activeOrderVibration);

        Single<List<ArchiveMessage>> getOrderNotifications(String str);

        /**
         * The third argument may be omitted through Defaults.cancelOrder, which substitutes an
         * empty string.
         */
        Single<CancelOrderResult> cancelOrder(RideHailingActiveOrder rideHailingActiveOrder, String str, String str2);

        Completable processingOrder(String str);

        /** Posts the notice that a processing order waits longer than the configured limit. */
        void showLongWaitingNotification(RideHailingActiveOrder order);

        Completable updateOrderDetails(String str, String str2);

        Single<String> getOrderShareLink(String str, String str2);

        Completable addTip(String str, int i);

        Single<RideHailingActiveOrder> updateOrderCost(String str, String str2, Float f);

        Single<RideHailingActiveOrder> refreshOrder(String str);

        Single<List<RideHailingActiveOrder>> refreshActiveOrders();

        /**
         * Both flags may be omitted through Defaults.getOrderState, which sets each to false.
         */
        Single<RideHailingActiveOrder> getOrderState(String str, boolean z, boolean z2);

        Single<RideHailingActiveOrder> getOrder(String str, boolean z);

        Single<RideHailingActiveOrder> getOrderDetails(String str);

        void setOrderTraffic(OrderTrafficEstimates orderTrafficEstimates, String str);

        Single<RideHailingActiveOrder> getSharedOrderState(String str);

        void removeOrder(String str);

        /**
         * Paired with stopOrderTracking; both take only the order's string key.
         */
        void startOrderTracking(String str);

        void stopOrderTracking(String str);

        Completable confirmOrderChange(String str, String str2);

        Single<RideHailingActiveOrder> getRideHailingOrder(String orderUid);

        Completable applyFare(String orderUid, String fareId);

        Completable changePaymentMethod(String orderUid, String paymentMethodId);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bit 1 replaces cachePolicy with SESSION_CACHE_OR_REMOTE and bit 2 replaces
             * orderSystem with null; with mask 3 the call becomes
             * getActiveOrders(SESSION_CACHE_OR_REMOTE, null), and with mask 0 both arguments pass
             * through as given.
             */
            public static Single getActiveOrders(OrderActiveApi orderActiveApi, CachePolicy cachePolicy, OrderSystem orderSystem, int i, Object obj) {
                // Any non-null trailing argument aborts with UnsupportedOperationException before
                // the mask is read.
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveOrders");
                }
                if ((i & 1) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                if ((i & 2) != 0) {
                    orderSystem = null;
                }
                return orderActiveApi.getActiveOrders(cachePolicy, orderSystem);
            }

            /**
             * Only bit 4 is checked, so the order and the first string always pass through; mask 4
             * turns str2 into "", while mask 0 keeps whatever str2 was given.
             */
            public static Single cancelOrder(OrderActiveApi orderActiveApi, RideHailingActiveOrder rideHailingActiveOrder, String str, String str2, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelOrder");
                }
                if ((i & 4) != 0) {
                    str2 = "";
                }
                return orderActiveApi.cancelOrder(rideHailingActiveOrder, str, str2);
            }

            /**
             * Only bit 2 is checked, for the flag; the string is never defaulted.
             */
            public static Single getOrder(OrderActiveApi orderActiveApi, String str, boolean z, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrder");
                }
                if ((i & 2) != 0) {
                    z = false;
                }
                return orderActiveApi.getOrder(str, z);
            }

            /**
             * Bits 2 and 4 default the two flags separately: mask 6 gives getOrderState(str,
             * false, false), mask 2 gives getOrderState(str, false, z2).
             */
            public static Single getOrderState(OrderActiveApi orderActiveApi, String str, boolean z, boolean z2, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderState");
                }
                if ((i & 2) != 0) {
                    z = false;
                }
                if ((i & 4) != 0) {
                    z2 = false;
                }
                return orderActiveApi.getOrderState(str, z, z2);
            }
        }
    }

    /**
     * Beyond the recent-contacts list it carries rating, report, route-change and history-removal
     * calls, each returned as a Single or Completable.
     */
    public interface LastUsedContactsApi extends Clearable, Refreshable {

        Single<List<LastUsedContact>> getLastOrderContacts(CachePolicy cachePolicy, int i);

        Completable sendOrderRating(String str, int i, String str2, String str3);

        Completable sendDriverRating(String str, int i, String str2);

        /**
         * Shares its first string argument with estimateChanges below; both take a model from the
         * routechange package.
         */
        Completable applyChanges(String str, ActiveOrderApplyChanges activeOrderApplyChanges);

        Single<ActiveOrderChangeEstimate> estimateChanges(String str, OrderEstimates orderEstimates);

        Completable reportAccident(String str);

        Completable removeOrderContact(String str);

        Completable removeSomeoneElseLastUsedContact(String str);

        Completable sendOrderReport(String str, String str2);

        Single<OrderDetails> getOrderFeedbackInfo(String str);

        Single<OrderDetails> getOrderContactsInfo(String str);

        Single<List<DriverFeedback>> getDriverFeedbacks(String str);

        Completable removeOrderFromHistory(String str);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bit 1 defaults cachePolicy to SESSION_CACHE_OR_REMOTE and bit 2 defaults the count
             * to 5; mask 2 with policy REMOTE_ONLY yields getLastOrderContacts(REMOTE_ONLY, 5).
             */
            public static Single getLastOrderContacts(LastUsedContactsApi lastUsedContactsApi, CachePolicy cachePolicy, int i, int i2, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLastOrderContacts");
                }
                if ((i2 & 1) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                if ((i2 & 2) != 0) {
                    i = 5;
                }
                return lastUsedContactsApi.getLastOrderContacts(cachePolicy, i);
            }
        }
    }

    /**
     * Remote traffic reads come back as Single of DataWrapper, while calculateTrafficEstimates is
     * a synchronous transform of an estimate already in hand.
     */
    public interface OrderTrafficApi extends Clearable {

        Single<DataWrapper<OrderTrafficEstimates>> getOrderTraffic(String str, CachePolicy cachePolicy);

        Single<DataWrapper<OrderTrafficEstimates>> getSharedOrderTraffic(String str, CachePolicy cachePolicy);

        OrderTrafficEstimates calculateTrafficEstimates(OrderTrafficEstimates orderTrafficEstimates, String str);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Only bit 2 is checked, replacing cachePolicy with SESSION_CACHE_OR_REMOTE; the order
             * string always passes through, and getOrderTraffic has no Defaults entry.
             */
            public static Single getSharedOrderTraffic(OrderTrafficApi orderTrafficApi, String str, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSharedOrderTraffic");
                }
                if ((i & 2) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return orderTrafficApi.getSharedOrderTraffic(str, cachePolicy);
            }
        }
    }

    /**
     * Pages history through getHistoryOrders, whose Triple holds a Boolean, the page's orders and
     * an Integer; the remaining methods expose the cached list, counts, page size and change
     * streams synchronously or as Observable.
     */
    public interface OrderHistoryApi extends Clearable, Refreshable {

        Single<Triple<Boolean, List<HistoryOrder>, Integer>> getHistoryOrders(int i, int i2, CachePolicy cachePolicy);

        boolean hasNextPage();

        boolean hasHistory();

        Observable<DataWrapper<List<HistoryOrder>>> observeHistoryOrders();

        int getHistoryPageSize();

        List<HistoryOrder> getCachedHistoryOrders();

        int getHistoryTotalCount();

        void clearHistory();

        Observable<Boolean> observeHistoryChanged();

        void removeHistoryOrder(String str);

        boolean isHistoryLoaded();

        /** Whether the history has been loaded once (the ride-someone-else notification waits on it). */
        default boolean isLoaded() {
            // Implementers need only supply isHistoryLoaded; this forwards to it, so the two agree
            // unless one is overridden on its own.
            return isHistoryLoaded();
        }

        /** Emits whether the history data has been loaded, on each change (the history-changed stream). */
        default Observable<Boolean> isDataLoadedObservable() {
            // Returns the very same stream as observeHistoryChanged, with no mapping applied.
            return observeHistoryChanged();
        }

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bits 1, 2 and 4 default the first int to -1, the second to 20 and the policy to
             * SESSION_CACHE_OR_REMOTE; mask 7 becomes getHistoryOrders(-1, 20,
             * SESSION_CACHE_OR_REMOTE), and mask 2 changes only the second int.
             */
            public static Single getHistoryOrders(OrderHistoryApi orderHistoryApi, int i, int i2, CachePolicy cachePolicy, int i3, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHistoryOrders");
                }
                if ((i3 & 1) != 0) {
                    i = -1;
                }
                if ((i3 & 2) != 0) {
                    i2 = 20;
                }
                if ((i3 & 4) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return orderHistoryApi.getHistoryOrders(i, i2, cachePolicy);
            }
        }
    }

    /**
     * Combines the push-token get/set pair, an Observable unread flag, clearing and logout, and a
     * one-shot notification list for active orders that may be narrowed by OrderSystem.
     */
    public interface OrderNotificationsApi extends Clearable, Refreshable, Startable {

        Completable logout();


        String getNotificationsToken();

        void setNotificationsToken(String str);

        void clearNotifications();

        Observable<Boolean> hasUnreadNotifications();

        Single<List<EvrivelNotification>> getActiveOrdersNotificationsList(OrderSystem orderSystem);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bit 1 replaces orderSystem with null, so callers can omit it; the Single comes
             * straight from the real method.
             */
            public static Single getActiveOrdersNotificationsList(OrderNotificationsApi orderNotificationsApi, OrderSystem orderSystem, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveOrdersNotificationsList");
                }
                if ((i & 1) != 0) {
                    orderSystem = null;
                }
                return orderNotificationsApi.getActiveOrdersNotificationsList(orderSystem);
            }
        }
    }

    /**
     * A set of synchronous shown/seen flags for a dialog, a popup, a banner and a notification,
     * with their mark, hide and reset calls, plus dialog settings read by a string key and saved
     * as one object.
     */
    public interface IncreaseCarClassApi extends Clearable {
        AppRepository.UserState getUserState();

        void markDialogShown();

        void markPopupSeen();

        boolean isDialogShown();

        boolean isPopupShown();

        void hidePopupPermanently();

        void hidePopup();

        void clearBanner();

        /**
         * Reads take a string key, while saveDialogSettings takes only the settings object, so any
         * key must come from inside it.
         */
        IncreaseCarClassDialogSettings getDialogSettings(String str);

        void saveDialogSettings(IncreaseCarClassDialogSettings increaseCarClassDialogSettings);

        /**
         * Declared directly here, since this interface extends only Clearable and not Refreshable;
         * refreshSettings is a separate call.
         */
        void refresh();

        boolean isArmyDayEggDismissed();

        boolean isPopupBlocked();

        void refreshSettings();

        boolean isBannerShown();

        /**
         * A boxed Boolean, so callers must allow for null as well as true and false.
         */
        Boolean getAppFlag();

        void markNotificationShown();

        boolean isNotificationPending();

        boolean isNotificationShown();

        void resetTooltipState();
    }

    /**
     * Keeps a selected product, readable synchronously or as an Observable of DataWrapper, and a
     * product list that can be read from cache, observed, or fetched by cache policy.
     */
    public interface ProductApi extends Clearable {
        SelectedProduct getSelectedProduct();

        Observable<List<Product>> observeProducts();

        List<Product> getCachedProducts();

        void setSelectedProduct(SelectedProduct selectedProduct);

        Observable<DataWrapper<SelectedProduct>> observeSelectedProduct();

        Single<SuperappProductsResponse> getSuperappProducts(LatLng2 latLng2, CachePolicy cachePolicy);

        Single<List<Product>> getProductList(CachePolicy cachePolicy);

        Observable<Boolean> observeProductsLoading();

        /** Emits whether the product list has been loaded, on each change (the products-loading stream). */
        default Observable<Boolean> isDataLoadedObservable() {
            // Returns the loading stream unchanged; its values are exactly those of
            // observeProductsLoading, so a subscriber sees no inversion or filtering.
            return observeProductsLoading();
        }

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bit 2 defaults cachePolicy to REMOTE_ONLY, unlike most defaults in this file, which
             * use SESSION_CACHE_OR_REMOTE; the position always passes through.
             */
            public static Single getSuperappProducts(ProductApi productApi, LatLng2 latLng2, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuperappProducts");
                }
                if ((i & 2) != 0) {
                    cachePolicy = CachePolicy.REMOTE_ONLY;
                }
                return productApi.getSuperappProducts(latLng2, cachePolicy);
            }

            /**
             * Bit 1 replaces cachePolicy with SESSION_CACHE_OR_REMOTE.
             */
            public static Single getProductList(ProductApi productApi, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductList");
                }
                if ((i & 1) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return productApi.getProductList(cachePolicy);
            }
        }
    }

    /**
     * Pairs promo events (list by cache policy, details by string key) with archive messages,
     * their unread count and a call marking a list of message keys as read.
     */
    public interface PromoEventsApi extends Clearable, Refreshable {

        Single<PromoEventDetailed> getPromoEventDetails(String str);

        Single<List<PromoEvent>> getPromoEvents(CachePolicy cachePolicy);

        Single<Integer> getUnreadMessagesCount();

        Single<List<ArchiveMessage>> getArchiveMessages();

        Completable markMessagesRead(List<String> list);
    }

    /**
     * Its createOrder completes without returning the order, unlike OrderCreationApi.createOrder,
     * which emits it.
     */
    public interface OrderActionApi extends Clearable {
        Completable createOrder(CreateOrderParams createOrderParams);

        Completable cancelPendingOrder();

        Completable updateOrderDestination(RideHailingActiveOrder rideHailingActiveOrder, String str);

        AppRepository.BonusRepository getOrderActionState();
    }

    public interface OrderMessageApi extends Clearable {
        void processPayment(String paymentId);
    }

    /**
     * One-shot Single reads of driver location and route exist both for own and shared orders;
     * observeDriverRoute and updateDriverRoute share the string, flag and OrderSystem arguments,
     * and tracking is switched per string key.
     */
    public interface DriverLocationApi extends Clearable, Refreshable {

        Single<DriversLocation> getDriversLocations(double d, double d2);

        Single<DriverLocation> getDriverLocation(String str);

        Single<ActiveOrderDriverRoute> getDriverRoute(String str);

        Single<DriverLocation> getSharedOrderDriverLocation(String str);

        Single<ActiveOrderDriverRoute> getSharedOrderDriverRoute(String str);

        Observable<ActiveOrderDriverRoute> observeDriverRoute(String str, boolean z, boolean z2, OrderSystem orderSystem);

        void stopDriverTracking(String str);

        void setDriverTracking(String str, boolean z);

        void updateDriverRoute(String str, ActiveOrderDriverRoute activeOrderDriverRoute, boolean z, OrderSystem orderSystem);
    }

    /**
     * Estimates come both as a continuous Observable and as a one-shot Single, each wrapped in
     * DataWrapper; polylines are built from a list of LatLng2 points plus a string.
     */
    public interface RouteEstimateApi extends Clearable, Refreshable, Startable {

        Observable<DataWrapper<Address2>> getRouteEstimates();

        Single<DataWrapper<Address2>> getRouteEstimatesList();

        Single<TrafficPolyline> getTrafficPolyline(List<LatLng2> list, String str);

        Single<TrafficPolyline> getRoutePolyline(List<LatLng2> list, String str);

        void setRouteEstimate(Address2 address);
    }

    /**
     * Read calls for statistics, year summaries and blacklisted drivers take a cache policy;
     * blacklist removal and clearing are Completable.
     */
    public interface DriverStatsApi extends Refreshable, Clearable {
        Single<DenialStatistic> getDenialStatistic(CachePolicy cachePolicy);

        AppRepository.RiderRepository getDriverInfo();

        String getSharingLink();

        Completable removeDriverFromBlacklist(String str);

        Completable clearDriversBlacklist();

        Single<List<YearSummariesStory>> getYearSummaries(CachePolicy cachePolicy);

        Single<List<BlacklistDriver>> getBlacklistedDrivers(int i, int i2, CachePolicy cachePolicy);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bits 1, 2 and 4 default the ints to 0 and 20 and the policy to
             * SESSION_CACHE_OR_REMOTE; mask 3 yields getBlacklistedDrivers(0, 20, cachePolicy)
             * with the policy unchanged.
             */
            public static Single getBlacklistedDrivers(DriverStatsApi driverStatsApi, int i, int i2, CachePolicy cachePolicy, int i3, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlacklistedDrivers");
                }
                if ((i3 & 1) != 0) {
                    i = 0;
                }
                if ((i3 & 2) != 0) {
                    i2 = 20;
                }
                if ((i3 & 4) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return driverStatsApi.getBlacklistedDrivers(i, i2, cachePolicy);
            }

            /**
             * Bit 1 replaces cachePolicy with SESSION_CACHE_OR_REMOTE.
             */
            public static Single getYearSummaries(DriverStatsApi driverStatsApi, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getYearSummaries");
                }
                if ((i & 1) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return driverStatsApi.getYearSummaries(cachePolicy);
            }

            /**
             * Bit 1 defaults to REMOTE_ONLY rather than the session cache, so an omitted policy
             * always asks the remote side.
             */
            public static Single getDenialStatistic(DriverStatsApi driverStatsApi, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDenialStatistic");
                }
                if ((i & 1) != 0) {
                    cachePolicy = CachePolicy.REMOTE_ONLY;
                }
                return driverStatsApi.getDenialStatistic(cachePolicy);
            }
        }
    }

    /**
     * Extends none of the lifecycle contracts, so it has nothing to clear, refresh or start.
     */
    public interface DropoffRecommendationApi {
        Single<List<DropoffRecommendation>> getDropoffRecommendations(double d, double d2);
    }

    public interface StoriesApi extends Refreshable, Clearable {
        Single<List<StoriesPost>> getStories(CachePolicy cachePolicy);

        // Fills in default arguments for calls from Java.
        public static final class Defaults {
            /**
             * Bit 1 replaces cachePolicy with SESSION_CACHE_OR_REMOTE; any other bits are ignored.
             */
            public static Single getStories(StoriesApi storiesApi, CachePolicy cachePolicy, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStories");
                }
                if ((i & 1) != 0) {
                    cachePolicy = CachePolicy.SESSION_CACHE_OR_REMOTE;
                }
                return storiesApi.getStories(cachePolicy);
            }
        }
    }
}
