/*
 * Holds two Order instances for a ride-ordering flow: uiOrder, which the screen edits, and
 * searchOrder, which mirrors the order once it has been sent and updated by server responses. Each
 * UI setter mutates uiOrder first and then pushes the changed aspect into its own subject through
 * onNext. The public stream methods expose those subjects with RxPretty::notNull applied.
 * buildOrder copies uiOrder into searchOrder and produces the RequestOrder. Server callbacks
 * update searchOrder and push its cost, and clear replaces both orders and re-emits the per-aspect
 * values.
 */
package ua.com.renritra.lib.features.order;

import android.content.Context;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.com.evrivel.internal.adq;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajr;
import ua.com.evrivel.internal.ajs;
import ua.com.evrivel.internal.ajt;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.rate_order.DialogRateOrder;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.formatters.OrderCommentHelper;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Condition;
import ua.com.renritra.lib.network.model_json.Cost;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.RecommendedCost;
import ua.com.renritra.lib.network.model_json.RequestOrder;
import ua.com.renritra.lib.network.model_json.RoadTraffic;
import ua.com.renritra.lib.network.model_json.Route;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class OrderModel {
    public static final int DEFERRED_TIMEOUT = 45;
    /**
     * Receives uiOrder on every orderChanged call, and its emissions are one of the two inputs of
     * orderChangedCostUpdates.
     */
    private final ajt<Order, Order> orderBehaviorSubject = new ajt<>(ajr.m());
    private final ajs<CarType> carTypeChanged;
    private final CardCase cardCase;
    private final CountryCase countryCase;
    private final CredentialsStorage credentialsStorage;
    private final String byCityTitle;
    private final ajr<Long> pickupTimeSecondsBehaviourSubject;
    private final ajt<List<String>, List<String>> conditionsBehaviourSubject;
    private final ajr<Route> routeBehaviorSubject;
    private final ajr<String> commentBehaviourSubject;
    private final ajr<Boolean> recreated5thTimeBehaviourSubject;
    private final ajt<PaymentType, PaymentType> paymentTypeSubject;
    private final ajt<Boolean, Boolean> evrivelDriverOnlyBehaviourSubject = new ajt<>(ajr.m());
    private final ajt<Cost, Cost> searchCostSubject = new ajt<>(ajr.m());
    private final ajt<Long, Long> searchPickupTimeSubject = new ajt<>(ajr.m());
    private final ProductCase productCase;
    private Order uiOrder;
    private Order searchOrder;
    private RoadTraffic roadTraffic;
    private RecommendedCost recommendedCost;
    /**
     * Copy of the last cost seen by searchOrderCostUpdated; it starts null, so the first cost is
     * compared against null.
     */
    private Cost lastCost;

    public OrderModel(CredentialsStorage credentialsStorage,
                      ProductCase productCase,
                      CardCase cardCase,
                      String byCityTitle,
                      CountryCase countryCase) {
        this.credentialsStorage = credentialsStorage;
        this.productCase = productCase;
        this.cardCase = cardCase;
        this.byCityTitle = byCityTitle;
        this.countryCase = countryCase;
        // isEvrivelDriverAvailable reads productCase, so productCase must be assigned above this
        // line or construction would throw a NullPointerException.
        uiOrder = Order.getInstance(isEvrivelDriverAvailable(), credentialsStorage);
        searchOrder = Order.getInstance(isEvrivelDriverAvailable(), credentialsStorage);
        // Every subject that has a matching getter on Order is seeded from the fresh uiOrder, and
        // clear re-emits the same values later.
        conditionsBehaviourSubject = new ajt<>(ajr.c(uiOrder.getConditionsAsString()));
        routeBehaviorSubject = ajr.c(uiOrder.getRoute());
        commentBehaviourSubject = ajr.c(uiOrder.getRoute().getComment());
        pickupTimeSecondsBehaviourSubject = ajr.c(uiOrder.getPickupTime());
        carTypeChanged = ajs.m();
        recreated5thTimeBehaviourSubject = ajr.m();
        paymentTypeSubject = new ajt<>(ajr.c(uiOrder.getPaymentType()));
    }

    public void clear() {
        uiOrder = Order.getInstance(isEvrivelDriverAvailable(), credentialsStorage);
        searchOrder = Order.getInstance(isEvrivelDriverAvailable(), credentialsStorage);
        credentialsStorage.clearTempNameAndPhoneIfAuthorised();

        // Re-emits conditions, route, comment, pickup time, car type and payment type from the new
        // uiOrder; the order, search cost, search pickup time, driver-only and recreation subjects
        // receive nothing here.
        conditionsBehaviourSubject.onNext(uiOrder.getConditionsAsString());
        routeBehaviorSubject.onNext(uiOrder.getRoute());
        commentBehaviourSubject.onNext(uiOrder.getRoute().getComment());
        pickupTimeSecondsBehaviourSubject.onNext(uiOrder.getPickupTime());
        carTypeChanged.onNext(uiOrder.getParsedCarType());
        paymentTypeSubject.onNext(uiOrder.getPaymentType());
    }

    public adq<Order> orderChangedCostUpdates() {
        // The combiner ignores both inputs and reads the uiOrder field when it runs, so after
        // clear subscribers get the new order. Each condition list is copied into a new ArrayList
        // before the 500 millisecond step.
        return adq.a(
                orderBehaviorSubject.g().c(RxPretty::notNull),
                conditionUpdates().f(ArrayList::new).c(500, TimeUnit.MILLISECONDS).e(),
                (order, list) -> uiOrder);
    }

    public adq<Route> routeUpdates() {
        return routeBehaviorSubject.g().c(RxPretty::notNull);
    }

    /**
     * The emitted route comment is discarded and uiOrder.getComment() is returned instead, so the
     * value comes from the order and not from the route comment that the setters write.
     */
    public adq<String> commentExtraConditionChanges() {
        return commentBehaviourSubject.g()
                .c(RxPretty::notNull)
                .f(s -> uiOrder.getComment());
    }

    public adq<List<String>> conditionUpdates() {
        return conditionsBehaviourSubject.g().c(RxPretty::notNull);
    }

    public adq<PaymentType> paymentTypeUpdate() {
        return paymentTypeSubject.g().c(RxPretty::notNull);
    }

    public void setPaymentType(PaymentType paymentType) {
        // The order is updated before the emission, so subscribers that read uiOrder in response
        // already see the new payment type.
        uiOrder.setPaymentType(paymentType);
        paymentTypeSubject.onNext(paymentType);
    }

    public adq<String> pickupTimeUpdates(Context context) {
        // Each call builds a separate stream tied to the given Context, which formats every pickup
        // timestamp through TimeFormatter.
        return pickupTimeSecondsBehaviourSubject.g()
                .c(RxPretty::notNull)
                .f(pickupTimestamp -> TimeFormatter.formatAsOrderTimeDate(pickupTimestamp, context));
    }

    public adq<Long> pickupTimeZero() {
        // Tests each pickup time with Long.equals against 0L; setUiPickupTime pushes its raw
        // argument, so a zero set from the UI is what matches here.
        return pickupTimeSecondsBehaviourSubject.f()
                .c(time -> time.equals(0L));
    }

    public adq<Cost> costUpdates() {
        // Fed only from the search side, by setCost, setOrderStatus and fillOrder, and not by the
        // UI cost setters.
        return searchCostSubject.g().c(RxPretty::notNull);
    }

    public adq<Long> pickupTimeUpdates() {
        // Carries server pickup times pushed by setOrderPickupTime, unlike
        // pickupTimeUpdates(Context), which formats UI times.
        return searchPickupTimeSubject.g().c(RxPretty::notNull);
    }

    public adq<CarType> carTypeChanges() {
        return carTypeChanged.g().c(RxPretty::notNull);
    }

    public adq<List<Integer>> conditionUpdatesAs4Icons() {
        // Each condition list is copied and then converted by Condition.create4IconList into a
        // list of integers.
        return conditionUpdates()
                .f(ArrayList::new)
                .d(conditions -> adq.a((Object) Condition.create4IconList(conditions)));
    }

    public void costConsumed() {
        orderBehaviorSubject.b((Action1) null);
    }

    private void orderChanged() {
        // Callers mutate uiOrder before calling this, so the cost stream always observes an
        // up-to-date order.
        orderBehaviorSubject.onNext(uiOrder);
    }

    // "FUNCTIONS, WORK WITH OO AND SETUP RECOMMENDED COST"

    public void setUiRoute(Route route) {
        uiOrder.setRoute(route);
        orderChanged();
        // The route is read back from uiOrder rather than taken from the argument, so subscribers
        // get whatever Order.setRoute stored.
        routeBehaviorSubject.onNext(uiOrder.getRoute());
    }

    public void setUiBackwardRoute(Route route) {
        uiOrder.setBackwardRoute(route);
        orderChanged();
        // Only the backward route changes, yet the forward route from getRoute is what gets
        // emitted, which keeps route observers refreshed.
        routeBehaviorSubject.onNext(uiOrder.getRoute());
    }

    public void setUiRoutePoint(int position, RoutePoint routePoint) {
        uiOrder.setRoutePoint(position, routePoint); // update current routepoint (position)
        orderChanged();
        routeBehaviorSubject.onNext(uiOrder.getRoute());
    }

    // only applied for at least two route points
    public void setUiRoutePointsFromAdapter(RealmList<RoutePoint> updateRoutePoints) {
        // With fewer than two points the call is ignored. Even when applied, nothing reaches the
        // route subject, unlike the other route setters.
        if (updateRoutePoints.size() >= 2) {
            uiOrder.setRoutePoints(updateRoutePoints);
            orderChanged();
        }
    }

    public void changeDisplayUiOrderSetting(boolean withOoTemplate) {
        // When false, nothing happens; when true, conditions, car type and the driver-only flag
        // are copied from the stored order template.
        if (withOoTemplate) {
            insertUiConditions(credentialsStorage.getOrderTemplate().getConditionsAsMap());
            updateUiCarType(credentialsStorage.getOrderTemplate().getCarType());
            setEvrivelDriverOnly(credentialsStorage.getOrderTemplate().isEvrivelDriversOnly());
        }
    }

    // * ========== CONDITIONS ==========

    public void insertUiConditions(EnumMap<Condition, Boolean> conditions) {
        // setConditions reports whether anything changed, so an identical set does not re-emit.
        // Condition changes reach orderChangedCostUpdates through conditionUpdates and not through
        // orderChanged.
        if (uiOrder.setConditions(conditions)) {
            conditionsBehaviourSubject.onNext(uiOrder.getConditionsAsString());
        }
    }

    public void insertUiCondition(Condition condition) {
        if (uiOrder.insertUniqueCondition(condition)) {
            conditionsBehaviourSubject.onNext(uiOrder.getConditionsAsString());
        }
    }

    public void removeUiCondition(Condition condition) {
        if (uiOrder.removeCondition(condition)) {
            conditionsBehaviourSubject.onNext(uiOrder.getConditionsAsString());
        }
    }

    public void updateUiCarType(CarType carType) {
        // The enum name is stored as a string, and the parsed value read back from the order is
        // what observers get; a null carType throws here.
        uiOrder.setCarType(carType.name());
        orderChanged();
        carTypeChanged.onNext(uiOrder.getParsedCarType());
    }

    public void setUiPickupTime(Long pickupTime) {
        uiOrder.setPickupTime(pickupTime);
        // Unlike the route setters, the time subject fires before orderChanged.
        pickupTimeSecondsBehaviourSubject.onNext(pickupTime);
        orderChanged();
    }

    // * ========== COMMENT ==========

    public void setUiComment(String comment) {
        // Nothing is emitted here, so direct edits do not feed back through
        // commentExtraConditionChanges; setUiCommentFromFavorite below does emit.
        uiOrder.getRoute().setComment(comment);
    }

    public void setUiCommentFromFavorite(String comment) {
        uiOrder.getRoute().setComment(comment);
        commentBehaviourSubject.onNext(comment);
    }

    public void changeTransmission(boolean noAutomated, boolean onlyAutomated, Context context) {
        // The current route comment is rewritten with the transmission flags, then stored and
        // emitted, so the comment text itself carries this setting.
        String comment = OrderCommentHelper.formatWithTransmission(
                noAutomated,
                onlyAutomated,
                context,
                uiOrder.getRoute().getComment());
        uiOrder.getRoute().setComment(comment);
        commentBehaviourSubject.onNext(comment);
    }

    public boolean hasAutomatedTransmission(Context context) {
        return OrderCommentHelper.hasAutomatedTransmission(uiOrder.getRoute().getComment(), context);
    }

    public void changeSignName(boolean isEnabled, String newName, Context context) {
        // Works like changeTransmission: the sign name is written into the route comment, and
        // getNameOnSign parses it back out of the same text.
        String comment = OrderCommentHelper.formatSignName(
                isEnabled,
                newName,
                context,
                uiOrder.getRoute().getComment());
        uiOrder.getRoute().setComment(comment);
        commentBehaviourSubject.onNext(comment);
    }

    public String getNameOnSign(Context context) {
        return OrderCommentHelper.getNameOnSign(context, uiOrder.getRoute().getComment());
    }

    public void setOoUID(String uid) {
        // Both orders share one uid, and getSearchOoUID reads it from searchOrder.
        searchOrder.setUid(uid);
        uiOrder.setUid(uid);
    }

    public String getSearchOoUID() {
        return searchOrder.getUid();
    }

    public void setExtraCost(Integer extraCost) {
        // The extra cost is written into both orders' cost objects, and then only the order stream
        // is notified, not searchCostSubject.
        uiOrder.getCost().setExtraCost(extraCost);
        searchOrder.getCost().setExtraCost(extraCost);

        orderChanged();
    }

    public void setCost(Cost cost) {
        uiOrder.setCost(cost);
        searchOrder.setCost(cost);

        // Emits the cost read back from uiOrder rather than the argument.
        searchCostSubject.onNext(uiOrder.getCost());
    }

    public RequestOrder buildOrder() {
        // searchOrder is filled from uiOrder before the request is built, so the search-side
        // methods below work from the order being submitted.
        searchOrder.fill(uiOrder, byCityTitle);
        RequestOrder requestOrder = uiOrder.buildOrder(credentialsStorage, cardCase, countryCase);
        Logr.d("RequestOrder buildOrder(): " + requestOrder.toString());
        return requestOrder;
    }

    /**
     * @param order is response from server about status, cost, pickup time change
     */
    public void setOrderStatus(Order order) {
        // Merges the server update into searchOrder, whereas fillOrder below uses fill, and then
        // pushes the resulting cost.
        searchOrder.updateOrder(order);
        searchCostSubject.onNext(searchOrder.getCost());
    }

    public void setOrderPickupTime(Order order) {
        // Only the pickup time is forwarded; searchOrder itself is not changed.
        searchPickupTimeSubject.onNext(order.getPickupTime());
    }

    /**
     * @param order what was returned from server from which searchOrder will be filled
     */
    public void fillOrder(Order order) {
        searchOrder.fill(order, byCityTitle);
        searchCostSubject.onNext(searchOrder.getCost());
    }

    public adq<Boolean> searchOrderCostUpdated() {
        // Example: costs A, A, B give true, false, true, and the false one is dropped by
        // RxPretty::isTrue. lastCost is a single field, so all subscriptions share one baseline.
        return costUpdates()
                .c(RxPretty::notNull)
                .j(cost -> {
                    // emits whether the cost differs from the last one seen
                    boolean changed = !cost.equals(lastCost);
                    // A clone is stored, so later changes to the emitted Cost object do not move
                    // the baseline used for comparison.
                    lastCost = cost.clone();
                    return adq.a(changed);
                })
                .c(RxPretty::isTrue);
    }

    public void setEvrivelDriverOnly(Boolean evrivelDriverOnly) {
        // searchOrder is set unconditionally; the subject fires only when uiOrder reports that its
        // value actually changed.
        searchOrder.setEvrivelDriverOnly(evrivelDriverOnly);
        if (uiOrder.setEvrivelDriverOnly(evrivelDriverOnly)) {
            evrivelDriverOnlyBehaviourSubject.onNext(evrivelDriverOnly);
        }
    }

    public adq<Boolean> evrivelDriverOnlySettingUpdate() {
        return evrivelDriverOnlyBehaviourSubject.g().c(RxPretty::notNull);
    }

    public boolean isEvrivelDriverAvailable() {
        return productCase.isEvrivelDriverAvailable();
    }

    public boolean isSearchEvrivelDriverOnly() {
        return searchOrder.isEvrivelDriverOnly();
    }

    public DialogRateOrder getSearchRateOrder(Context context) {
        return new DialogRateOrder(searchOrder, 0, context);
    }

    // * =============== GETTERS ===============
    public Order getUiOrder() {
        return uiOrder;
    }

    public Order getSearchOrder() {
        return searchOrder;
    }

    public boolean equalsCurrentExtraCost(final int currentExtraCost) {
        return uiOrder.getCost().getExtraCost() == currentExtraCost;
    }

    public RoadTraffic getRoadTraffic() {
        return roadTraffic;
    }

    public void setRoadTraffic(RoadTraffic roadTraffic) {
        this.roadTraffic = roadTraffic;
    }

    public RecommendedCost getRecommendedCost() {
        return recommendedCost;
    }

    public void setRecommendedCost(RecommendedCost recommendedCost) {
        // Example: low 0 and high 500 store null; low 300 and high 500 are stored; a null argument
        // stores null. A zero bound therefore suppresses showUserExtraCost.
        if (recommendedCost != null && (recommendedCost.getCostLow() == 0 || recommendedCost.getCostHigh() == 0)) {
            this.recommendedCost = null;
            return;
        }
        this.recommendedCost = recommendedCost;
    }

    // * =================== UTILS ===================

    public boolean isRecCostValidRoute() {
        // valid only for exactly two non-empty route points
        if (searchOrder.getRoute().getRoutePoints().size() == 2) {
            for (RoutePoint point : searchOrder.getRoute().getRoutePoints()) {
                if (point.isEmpty()) return false;
            }
        } else return false;
        return true;
    }

    // * ============ SHOW DIALOGS ============

    public void extraCostDialogShown() {
        // Pushing null leaves showUserExtraCost silent because of its notNull step, and the
        // recreation counter is reset.
        recreated5thTimeBehaviourSubject.onNext(null);
        searchOrder.setRecreatedCount(0);
    }

    public adq<Boolean> showUserExtraCost() {
        // The stream requires a non-null true value, and recommendedCost must be present at the
        // moment the value arrives, not when subscribing.
        return recreated5thTimeBehaviourSubject.g()
                .c(RxPretty::notNull)
                .c(RxPretty::isTrue)
                .c(value -> value && RxPretty.notNull(recommendedCost));
    }

    public void recreatedSearchOrder(boolean adapterSize) {
        // A false argument takes the same path as a dismissed dialog and resets the counter. A
        // true argument counts a recreation, and increaseRecreatedCounter returning true triggers
        // the extra-cost prompt.
        if (adapterSize) {
            if (searchOrder.increaseRecreatedCounter()) {
                Logr.d("Recreated 5 times, if recommended price presents ExtraCOstDialog will be shown");
                recreated5thTimeBehaviourSubject.onNext(true);
            }
        } else extraCostDialogShown();
    }
}
