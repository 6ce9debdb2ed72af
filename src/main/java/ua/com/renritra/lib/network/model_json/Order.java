/*
 * Order is both a Gson model of a ride order and a Realm object keyed by uid, and most public
 * methods read and write through its realmGet$/realmSet$ accessors. Two @Ignore fields cache the
 * parsed OrderStatus and InvalidPaymentStatus; setStatus and updateOrder clear them so the next
 * parse call rebuilds them. New orders come from getInstance, which fills route, cost, payment
 * type, car type and conditions from CredentialsStorage and its order template. buildOrder later
 * turns the order into a RequestOrder, moving a pickup time that is far enough ahead into the
 * server's time zone. Times are Unix seconds, and conditions are stored as RealmString names.
 */
package ua.com.renritra.lib.network.model_json;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;

import io.realm.OrderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.rate_order.Rate;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.realm.RealmString;

@RealmClass
public class Order implements RealmModel, HasCascadeDeleteFields, OrderRealmProxyInterface {

    /**
     * ID and CREATED_AT hold the Java field names uid and createdAt, not the JSON keys.
     */
    public static final String ID = "uid";
    public static final String CREATED_AT = "createdAt";
    /**
     * Cancel reason that isCancelled treats as not cancelled, just like an empty reason.
     */
    public static final String CANCEL_REASON_NONE = "none";

    @Expose
    @SerializedName("uid")
    @PrimaryKey
    private String uid;

    @Expose
    @SerializedName("created_at")
    private long createdAt;

    /**
     * Unix seconds; 0 means no pickup time is set, and buildOrder then sends no time.
     */
    @Expose
    @SerializedName("pickup_time")
    private long pickupTime;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("driver")
    private Driver driver;

    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    @Expose
    @SerializedName("driver_location")
    private DriverLocation driverLocation;

    @Expose
    @SerializedName("route")
    private Route route;

    @Expose
    @SerializedName("cost")
    private Cost cost;

    @Expose
    @SerializedName("dispatching")
    private Dispatching dispatching;

    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;

    @Expose
    @SerializedName("car_type")
    private String carType;

    @Expose
    @SerializedName("payment_type")
    private String paymentType;

    @Expose
    @SerializedName("invalid_payment_reason")
    private String invalidPaymentReason;

    /**
     * 0 means not rated, as isRated reads it.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("td_uid")
    private String tdUid;

    /**
     * Filled lazily by parseStatus from status and cancelReason. Realm does not store it, and
     * setStatus and updateOrder reset it.
     */
    @Ignore
    private OrderStatus orderStatus;

    @Ignore
    private InvalidPaymentStatus invalidPaymentStatus;

    @Expose
    @SerializedName("evrivel_driver_only")
    private boolean evrivelDriverOnly;

    /**
     * Each entry holds a Condition constant's name(), as written by insertUniqueCondition.
     */
    @Expose
    @SerializedName("add_conditions")
    private RealmList<RealmString> conditions = new RealmList<>();

    /**
     * Beyond updateOrder, this also takes the source route. When that route has exactly one point,
     * it is then initialised by the given city name. The order of steps matters because
     * initByCityIfNeedTo reads the route copied just before.
     */
    public void fill(Order order, String cityInfo) {
        updateOrder(order);
        realmSet$route(order.realmGet$route());
        initByCityIfNeedTo(cityInfo);
    }

    /**
     * The cached orderStatus and invalidPaymentStatus are cleared first, then orderStatus is
     * copied from the source order. The route, tdUid, invalid payment reason and evrivelDriverOnly
     * flag are not copied.
     */
    public void updateOrder(Order order) {
        orderStatus = null;
        invalidPaymentStatus = null;
        realmSet$uid(order.realmGet$uid());
        realmSet$createdAt(order.realmGet$createdAt());
        realmSet$dispatching(order.realmGet$dispatching());
        realmSet$driver(order.realmGet$driver());
        realmSet$vehicle(order.realmGet$vehicle());
        realmSet$driverLocation(order.realmGet$driverLocation());
        realmSet$cost(order.realmGet$cost());
        realmSet$status(order.realmGet$status());
        realmSet$cancelReason(order.realmGet$cancelReason());
        realmSet$carType(order.realmGet$carType());
        // The source order's list instance itself is assigned, so both orders then share one
        // conditions list.
        realmSet$conditions(order.realmGet$conditions());
        realmSet$paymentType(order.realmGet$paymentType());
        realmSet$rating(order.realmGet$rating());
        orderStatus = order.orderStatus;
        realmSet$pickupTime(order.realmGet$pickupTime());
    }

    /**
     * Replaces the list contents, and going through insertUniqueCondition drops repeats: [A, A, B]
     * ends as [A, B].
     */
    private void setConditions(ArrayList<Condition> conditions) {
        realmGet$conditions().clear();
        for (Condition condition : conditions) {
            insertUniqueCondition(condition);
        }
    }

    /**
     * Applies wanted on/off states: true adds the name if absent, false removes it. Returns true
     * if any entry changed the list. For example, {A=true, B=false} on [B] gives [A] and true,
     * while the same map on [A] changes nothing and gives false.
     */
    public boolean setConditions(EnumMap<Condition, Boolean> conditions) {
        boolean isUpdated = false;

        for (Map.Entry<Condition, Boolean> it : conditions.entrySet()) {
            if (it.getValue()) {
                if (insertUniqueCondition(it.getKey())) {
                    isUpdated = true;
                }
            } else {
                if (removeCondition(it.getKey())) {
                    isUpdated = true;
                }
            }
        }

        return isUpdated;
    }

    /**
     * When the name is already present, the list is left untouched and false is returned;
     * otherwise the result of add is returned.
     */
    public boolean insertUniqueCondition(Condition condition) {
        if (!realmGet$conditions().contains(new RealmString(condition.name()))) {
            return realmGet$conditions().add(new RealmString(condition.name()));
        } else {
            return false;
        }
    }

    /**
     * Returns false when the condition was not in the list.
     */
    public boolean removeCondition(Condition condition) {
        return realmGet$conditions().remove(new RealmString(condition.name()));
    }

    /**
     * A route with no points counts as valid because the loop never runs, while any single empty
     * point makes it invalid.
     */
    public boolean isRouteValid() {
        for (RoutePoint p : realmGet$route().getRoutePoints()) {
            if (p.isEmpty()) return false;
        }
        return true;
    }

    public void setPickupTime(long pickupTime) {
        realmSet$pickupTime(pickupTime);
    }

    public void setRoutePoint(int i, RoutePoint point) {
        realmGet$route().setRoutePoint(i, point);
    }

    public void setRoutePoints(RealmList<RoutePoint> points) {
        realmGet$route().setRoutePoints(points);
    }

    /**
     * Returns true only when the stored flag actually changed; setting the same value does nothing
     * and returns false.
     */
    public boolean setEvrivelDriverOnly(boolean evrivelDriverOnly) {
        if (realmGet$evrivelDriverOnly() != evrivelDriverOnly) {
            realmSet$evrivelDriverOnly(evrivelDriverOnly);
            return true;
        }

        return false;
    }

    public boolean isEvrivelDriverOnly() {
        return realmGet$evrivelDriverOnly();
    }

    public void setCarType(String carType) {
        realmSet$carType(carType);
    }

    /**
     * Changes to status or cancelReason must go through setStatus or updateOrder, which clear the
     * cache. realmSet$status or realmSet$cancelReason alone leaves the old parsed value in place.
     */
    public OrderStatus parseStatus() {
        if (orderStatus == null) {
            orderStatus = OrderStatus.newInstance(realmGet$status(), realmGet$cancelReason());
        }
        return orderStatus;
    }

    /**
     * Cached like parseStatus and cleared by the same two methods; realmSet$invalidPaymentReason
     * does not clear it.
     */
    public InvalidPaymentStatus parseInvalidPaymentStatus() {
        if (invalidPaymentStatus == null) {
            invalidPaymentStatus = InvalidPaymentStatus.newInstance(realmGet$invalidPaymentReason());
        }
        return invalidPaymentStatus;
    }

    public List<String> getConditionsAsString() {
        List<String> conditions = new ArrayList<>();
        // The cast is needed because realmGet$conditions returns a raw RealmList.
        for (RealmString item : (RealmList<RealmString>) realmGet$conditions()) {
            conditions.add(item.getVal());
        }
        return conditions;
    }

    public void setTdUid(String tdUid) {
        realmSet$tdUid(tdUid);
    }

    public String getTdUid() {
        return realmGet$tdUid();
    }

    public RealmList<RealmString> getConditions() {
        return realmGet$conditions();
    }

    public String getCarType() {
        return realmGet$carType();
    }

    public Cost getCost() {
        return realmGet$cost();
    }

    public Dispatching getDispatching() {
        return realmGet$dispatching();
    }

    public Driver getDriver() {
        return realmGet$driver();
    }

    public Vehicle getVehicle() {
        return realmGet$vehicle();
    }

    public String getUid() {
        return realmGet$uid();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public long getPickupTime() {
        return realmGet$pickupTime();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public DriverLocation getDriverLocation() {
        return realmGet$driverLocation();
    }

    public int getRating() {
        return realmGet$rating();
    }

    public Route getRoute() {
        return realmGet$route();
    }

    public void setDriverLocation(DriverLocation driverLocation) {
        realmSet$driverLocation(driverLocation);
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public void setStatus(String status) {
        // Both caches are cleared so the next parse call reflects the new status.
        invalidPaymentStatus = null;
        orderStatus = null;
        realmSet$status(status);
    }

    /**
     * rating must not be null, because it is unboxed to int for realmSet$rating.
     */
    public void setRating(Integer rating) {
        realmSet$rating(rating);
    }

    public void setRoute(Route route) {
        realmSet$route(route);
    }

    /**
     * Any non-zero rating, negative included, counts as rated.
     */
    public boolean isRated() {
        return getRating() != 0;
    }

    /**
     * The difference is cut to whole days. So 342,000 s (3 days 23 h) gives 3 and passes, while
     * 345,600 s gives 4 and fails. A createdAt of 0 fails, and one in the future gives a negative
     * difference and passes.
     */
    public boolean isNotOlder3Days() {

        if (getCreatedAt() != 0) {
            final long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;

            final long orderTime = getCreatedAt();

            final long difference = currentTime - orderTime;

            final long differenceInDays = TimeUnit.SECONDS.toDays(difference);

            return differenceInDays <= 3;
        }

        return false;
    }

    public boolean isCompleted() {
        return parseStatus() == OrderStatus.Completed;
    }

    /**
     * All three must hold: not rated yet, created no more than three whole days ago, and
     * completed.
     */
    public boolean isPossibleToRateLast() {
        return !isRated()
                && isNotOlder3Days()
                && isCompleted();
    }

    /**
     * Unlike isPossibleToRateLast, rating and age are not checked, so any completed or cancelled
     * order qualifies.
     */
    public boolean isPossibleToRate() {
        return isCompleted() || isCancelled();
    }

    public String getFormattedFeedTime(Context ctx) {
        return TimeFormatter.formatAsTimeDate(getPickupTime(), ctx);
    }

    public String getFormattedCreaionTime(Context ctx) {
        return TimeFormatter.formatAsTimeDate(getCreatedAt(), ctx);
    }

    /**
     * Only cancelled orders use pickupColorId; other routes are formatted plainly and wrapped.
     */
    public SpannableStringBuilder getFormattedHistoryRoute(int pickupColorId) {

        if (isCancelled()) {
            return RouteFormatter.formatWithColor(getRoute(), pickupColorId);
        } else {
            return new SpannableStringBuilder(RouteFormatter.format(getRoute()));
        }
    }

    /**
     * Read from cancelReason directly, not from parseStatus: cancelled means a non-empty reason
     * other than "none".
     */
    private boolean isCancelled() {
        return TextUtils.notEmpty(realmGet$cancelReason()) && !realmGet$cancelReason().equals(CANCEL_REASON_NONE);
    }

    public void setCost(Cost cost) {
        realmSet$cost(cost);
    }

    public boolean hasDriver() {
        return realmGet$driver() != null;
    }

    /**
     * Every editable feedback of the driver is overwritten with the rate's message and rating.
     * Only when none is editable is a new Feedback with feedbackUid appended. The driver must be
     * set, since getDriver() is used without a null check.
     */
    public void updateFeedback(Rate rate, String feedbackUid) {
        boolean isFeedbackFinded = false;
        for (Feedback feedback : getDriver().getFeedbacks().getItems()) {
            if (feedback.isEditable()) {
                feedback.setComment(rate.getMsg());
                feedback.setRating(rate.getRating());
                isFeedbackFinded = true;
            }
        }

        if (!isFeedbackFinded) {
            Feedback feedback = Feedback.getInstance(rate.getMsg(), rate.getRating(), feedbackUid);
            getDriver().getFeedbacks().getItems().add(feedback);
        }
    }

    public String getFormattedRoute() {
        return RouteFormatter.format(getRoute());
    }

    /**
     * Only a route with exactly one point is initialised; empty routes and those with two or more
     * points stay unchanged.
     */
    public void initByCityIfNeedTo(String cityName) {
        if (getRoute().getRoutePoints().size() == 1) {
            getRoute().initialiseByCity(cityName);
        }
    }

    /**
     * Stored as the type's param name, and getPaymentType parses it back with
     * PaymentType.fromString.
     */
    public void setPaymentType(PaymentType paymentType) {
        realmSet$paymentType(paymentType.getParamName());
    }

    public PaymentType getPaymentType() {
        return PaymentType.fromString(realmGet$paymentType());
    }

    /**
     * Builds a new unsaved order with an empty Route.getInstance route, a new Cost, pickup time 0
     * and recreated counter 0. Payment is CORPORATE for corporate credentials and CASH otherwise.
     */
    public static Order getInstance(boolean isEvrivelDriverOnly, CredentialsStorage credentialsStorage) {
        Order order = new Order();
        order.setRoute(Route.getInstance());
        order.setCost(new Cost());
        order.setPickupTime(0);
        order.setRecreatedCount(0);
        order.setPaymentType(credentialsStorage.isCorporate() ? PaymentType.CORPORATE : PaymentType.CASH);

        // When the flag is off or no template is shown, the stored value is
        // isEvrivelDriverOnly itself. Only with both on does the template decide.
        if (!isEvrivelDriverOnly || !credentialsStorage.displayTemplate()) {
            order.setEvrivelDriverOnly(isEvrivelDriverOnly);
        } else {
            order.setEvrivelDriverOnly(credentialsStorage.getOrderTemplate().isEvrivelDriversOnly());
        }

        // With a template shown, car type and conditions come from it. Otherwise the car type is
        // Standart and conditions stay as the empty list from the field initialiser.
        if (credentialsStorage.displayTemplate()) {
            order.setCarType(credentialsStorage.getOrderTemplate().getCarType().name());
            order.setConditions(credentialsStorage.getOrderTemplate().getConditions());
        } else {
            order.setCarType(CarType.Standart.name());
        }


        return order;
    }

    public double getDistance() {
        return getCost().getDistance();
    }

    public String getComment() {
        return getRoute().getComment();
    }

    /**
     * Deferred means the search start, 45 minutes before pickup, is still ahead. A pickup at now +
     * 3,600 s starts at now + 900 s and is deferred; now + 2,000 s gives now − 700 s and is not. A
     * pickup time of 0 is never deferred.
     */
    public boolean isOrderDeferred() {
        return getDeferredStartSearchTimeInSeconds() - TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis()) > 0;
    }


    /**
     * Pickup time minus 2,700 s, which is negative when no pickup time is set.
     */
    public long getDeferredStartSearchTimeInSeconds() {
        return getPickupTime() - TimeUnit.MINUTES.toSeconds(45);
    }

    /**
     * Once the search start has passed, the difference is negative and goes to the formatter as
     * is.
     */
    public String getStartSearchStartInTime(Context context) {
        long pickupTimeInSeconds = getDeferredStartSearchTimeInSeconds();


        long difference = pickupTimeInSeconds - TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis());

        return TextUtils.format(context.getString(R.string.search_progress_search_start), TimeFormatter.formatAsTime(difference));
    }

    public int getBlueTimeIconId() {
        return isOrderDeferred() ? R.drawable.ic_calendar_blue : R.drawable.ic_time_blue;
    }

    public int getBlueDarkTimeIconId() {
        return isOrderDeferred() ? R.drawable.ic_calendar_blue_dark : R.drawable.ic_time_blue_dark;
    }

    /**
     * Gathers the request from the credentials, this order's route, conditions, car type and
     * payment type, the extra cost cut to int, and cardCase's card.
     */
    public RequestOrder buildOrder(CredentialsStorage credentialsStorage,
                                   CardCase cardCase,
                                   CountryCase countryCase) {
        long pickupTime = getPickupTime();
        long currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis());
        // The pickup must be more than 840 s ahead to be sent. With now at 1,000,000, a pickup of
        // 1,000,840 becomes null, while 1,000,841 is converted.
        long fourteenMinAhead = currentTimeInSeconds + 14 * 60;

        // pickup times not far enough ahead are sent without a time
        final Long pickupServerTime = pickupTime == 0 || pickupTime <= fourteenMinAhead ?
                null :
                pickupTime;

        Long serverTime = null;

        // serverTime stays null whenever the pickup time was dropped above.
        if (pickupServerTime != null && pickupServerTime > 0) {
            long pickupTimeInSeconds = pickupTime;
            serverTime = convertTimeToServerTimeZone(pickupTimeInSeconds, credentialsStorage, countryCase);
        }

        return new RequestOrder(credentialsStorage.getNameOrTempNameIfAvailable(),
                credentialsStorage.getPhoneOrTempPhoneIfAvailable(),
                getRoute(),
                getConditionsAsString(),
                getCarType(),
                serverTime,
                (int) getCost().getExtraCost(),
                credentialsStorage.getCityId(),
                getPaymentType().getParamName(),
                cardCase.getCard(),
                isEvrivelDriverOnly());
    }

    /**
     * Subtracts the city's offset (hours from CountryCase, turned into seconds and cut to int) and
     * adds the device's raw offset. With a city offset of 2.0 h and a device at +3 h, 1,000,000
     * becomes 1,000,000 − 7,200 + 10,800 = 1,003,600. getRawOffset leaves out daylight saving, so
     * only the standard device offset is applied.
     */
    public long convertTimeToServerTimeZone(long orderTime, CredentialsStorage credentialsStorage, CountryCase countryCase) {
        long serverTime = orderTime;

        serverTime -= (int) (countryCase.getCityTz(credentialsStorage.getCityId()) * 60f * 60f);

        serverTime += TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getRawOffset());

        return serverTime;
    }

    /**
     * The inverse of convertTimeToServerTimeZone, with the same int cast: converting there and
     * back returns the starting value while the device offset is unchanged.
     */
    public long convertTimeToDeviceTimeZone(long serverTime, CredentialsStorage credentialsStorage, CountryCase countryCase) {

        serverTime += (int) (countryCase.getCityTz(credentialsStorage.getCityId()) * 60f * 60f);

        serverTime -= TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getRawOffset());

        return serverTime;
    }

    public RoutePoint getRoutePoint(int i) {
        return getRoute().getRoutePoints().get(i);
    }

    public int getCancelStatusMsgId() {
        return parseStatus().getCancelMsgId();
    }

    /**
     * Puts the given route's points into a new list in reverse and sets it on this order's route,
     * so A, B, C becomes C, B, A. The given route's own list is not reordered.
     */
    public void setBackwardRoute(Route route) {
        RealmList<RoutePoint> points = route.getRoutePoints();
        RealmList<RoutePoint> reverse = new RealmList<>();
        for (int i = points.size() - 1; i >= 0; i--) {
            reverse.add(points.get(i));
        }
        setRoutePoints(reverse);
    }

    public String getFormattedPickupTime(Context context) {
        return TimeFormatter.formatAsOrderTimeDate(getPickupTime(), context);
    }

    /**
     * 0 is passed to the formatter unless the pickup is more than 900 s ahead. Only then is it
     * converted back from the server zone. This threshold is 15 minutes, against buildOrder's 14.
     */
    public String getFormattedPickupTimeWithTimeZone(Context context, CredentialsStorage credentialsStorage, CountryCase countryCase) {
        long pickupTime = 0;

        if (getPickupTime() > 0) {
            long requiredTimeAhead = 60 * 15;

            long referenceTime = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis()) + requiredTimeAhead;

            if (getPickupTime() > referenceTime) {
                pickupTime = convertTimeToDeviceTimeZone(getPickupTime(), credentialsStorage, countryCase);
            }
        }

        return TimeFormatter.formatAsOrderTimeDate(pickupTime, context);
    }

    public List<Integer> getConditionsAs4Icons() {
        return Condition.create4IconList(getConditionsAsString());
    }

    /**
     * False both when there is no location object and when it reports itself empty.
     */
    public boolean hasDriverLocation() {
        return getDriverLocation() != null
                && getDriverLocation().isNotEmpty();
    }

    /**
     * Returns null when no driver location is set.
     */
    public Location getLocation() {
        return getDriverLocation() != null ? getDriverLocation().createLocation() : null;
    }

    /**
     * Pickup time is kept in seconds; this scales it to milliseconds.
     */
    public long getPickupTimeInMillis() {
        return TimeUnit.SECONDS.toMillis(getPickupTime());
    }

    public double getCostValue() {
        return getCost().getCost();
    }

    public int getExtraCost() {
        return (int) getCost().getExtraCost();
    }

    public CarType getParsedCarType() {
        return CarType.create(getCarType());
    }

    /**
     * True only when a first point exists and is empty; an empty route gives false.
     */
    public boolean ifFirstRoutePointEmpty() {
        return !getRoute().getRoutePoints().isEmpty()
                && getRoutePoint(0).isEmpty();
    }

    /**
     * Only the first point is checked. An empty route makes both this and ifFirstRoutePointEmpty
     * return false.
     */
    public boolean notEmpty() {
        return !getRoute().getRoutePoints().isEmpty()
                && !getRoute().getRoutePoints().get(0).isEmpty();
    }

    public int getEntrance() {
        return getRoute().getEntrance();
    }

    /**
     * Text Integer.valueOf cannot parse, such as null, "" or "3a", leaves the current entrance
     * unchanged.
     */
    public void setEntrance(String entranceText) {
        try {
            getRoute().setEntrance(Integer.valueOf(entranceText));
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Lists every condition entry plus the six linked objects to delete with this order.
     * Arrays.asList keeps nulls, so an order without a driver yields a null entry.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        List<RealmModel> cascadeFields = new ArrayList<>();
        cascadeFields.addAll(getConditions());

        cascadeFields.addAll(Arrays.asList(getDispatching(), getDriver(),
                getVehicle(), getDriverLocation(), getCost(), getRoute()));
        return cascadeFields;
    }

    private static final int RECREATED_LIMIT_FOR_COST = 5;

    @Ignore
    private int recreatedCount;

    public int getRecreatedCount() {
        return recreatedCount;
    }

    public void setRecreatedCount(int recreatedCount) {
        this.recreatedCount = recreatedCount;
    }

    /**
     * Increments first, then compares. Starting from 0, the fifth call is the first to return
     * true, and every later call returns true as well.
     */
    public boolean increaseRecreatedCounter() {
        return ++recreatedCount >= RECREATED_LIMIT_FOR_COST;
    }

    /**
     * Accessors for OrderRealmProxyInterface read and write the plain fields directly. None of the
     * setters clears the orderStatus or invalidPaymentStatus caches.
     */
    @Override
    public String realmGet$cancelReason() {
        return cancelReason;
    }

    @Override
    public String realmGet$carType() {
        return carType;
    }

    @Override
    public RealmList realmGet$conditions() {
        return conditions;
    }

    @Override
    public Cost realmGet$cost() {
        return cost;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Dispatching realmGet$dispatching() {
        return dispatching;
    }

    @Override
    public Driver realmGet$driver() {
        return driver;
    }

    @Override
    public DriverLocation realmGet$driverLocation() {
        return driverLocation;
    }

    @Override
    public String realmGet$invalidPaymentReason() {
        return invalidPaymentReason;
    }

    @Override
    public String realmGet$paymentType() {
        return paymentType;
    }

    @Override
    public long realmGet$pickupTime() {
        return pickupTime;
    }

    @Override
    public int realmGet$rating() {
        return rating;
    }

    @Override
    public Route realmGet$route() {
        return route;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$tdUid() {
        return tdUid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public boolean realmGet$evrivelDriverOnly() {
        return evrivelDriverOnly;
    }

    @Override
    public Vehicle realmGet$vehicle() {
        return vehicle;
    }

    @Override
    public void realmSet$cancelReason(String value) {
        cancelReason = value;
    }

    @Override
    public void realmSet$carType(String value) {
        carType = value;
    }

    @Override
    public void realmSet$conditions(RealmList value) {
        conditions = value;
    }

    @Override
    public void realmSet$cost(Cost value) {
        cost = value;
    }

    @Override
    public void realmSet$createdAt(long value) {
        createdAt = value;
    }

    @Override
    public void realmSet$dispatching(Dispatching value) {
        dispatching = value;
    }

    @Override
    public void realmSet$driver(Driver value) {
        driver = value;
    }

    @Override
    public void realmSet$driverLocation(DriverLocation value) {
        driverLocation = value;
    }

    @Override
    public void realmSet$invalidPaymentReason(String value) {
        invalidPaymentReason = value;
    }

    @Override
    public void realmSet$paymentType(String value) {
        paymentType = value;
    }

    @Override
    public void realmSet$pickupTime(long value) {
        pickupTime = value;
    }

    @Override
    public void realmSet$rating(int value) {
        rating = value;
    }

    @Override
    public void realmSet$route(Route value) {
        route = value;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public void realmSet$tdUid(String value) {
        tdUid = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$evrivelDriverOnly(boolean value) {
        evrivelDriverOnly = value;
    }

    @Override
    public void realmSet$vehicle(Vehicle value) {
        vehicle = value;
    }
}
