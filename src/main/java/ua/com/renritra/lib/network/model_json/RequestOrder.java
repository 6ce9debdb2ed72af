/*
 * Immutable request body for creating an order, with each field final and mapped to a JSON key.
 * The constructor stores its arguments as given, except the route, which passes through
 * Route.createRouteForRequest first.
 */
package ua.com.renritra.lib.network.model_json;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOrder {

    @Expose
    @SerializedName("client_name")
    private final String clientName;

    @Expose
    @SerializedName("phone")
    private final String phone;

    @Expose
    @SerializedName("route")
    private final Route route;

    /**
     * Stores the caller's list reference, so later changes to that list appear in this request.
     */
    @Expose
    @SerializedName("add_conditions")
    private final List<String> addConditions;

    @Expose
    @SerializedName("car_type")
    private final String carType;

    /**
     * Held as a double, but the constructor takes an int, so only whole values arrive, for example
     * 15 becomes 15.0.
     */
    @Expose
    @SerializedName("extra_cost")
    private final double extraCost;

    @Expose
    @SerializedName("city_id")
    private final int cityId;

    /**
     * Boxed Long, so a null pickup time can be passed.
     */
    @Expose
    @SerializedName("pickup_time")
    private final Long pickupTime;

    @Expose
    @SerializedName("payment_type")
    private final String paymentType;

    @Expose
    @SerializedName("card_holder")
    private final Card cardHolder;

    @Expose
    @SerializedName("evrivel_driver_only")
    private final boolean evrivelDriverOnly;

    /**
     * The parameter order differs from the field order: pickupTime comes before extraCost and
     * cityId, so callers must match this signature, not the field layout.
     */
    public RequestOrder(String clientName, String phone, Route route, List<String> addConditions, String carType, Long pickupTime, int extraCost, int cityId, String paymentType, Card cardHolder, boolean evrivelDriverOnly) {
        this.clientName = clientName;
        this.phone = phone;
        // Stores the route built by Route.createRouteForRequest, not the object passed in.
        this.route = Route.createRouteForRequest(route);
        this.addConditions = addConditions;
        this.carType = carType;
        this.extraCost = extraCost;
        this.cityId = cityId;
        this.pickupTime = pickupTime;
        this.paymentType = paymentType;
        this.cardHolder = cardHolder;
        this.evrivelDriverOnly = evrivelDriverOnly;
    }

    @Override
    public String toString() {
        return "RequestOrder{" +
                "clientName='" + clientName + '\'' +
                ", phone='" + phone + '\'' +
                ", extraCost=" + extraCost +
                ", cityId=" + cityId +
                ", pickupTime=" + pickupTime +
                ", paymentType='" + paymentType + '\'' +
                ", cardHolder=" + cardHolder +
                ", carType='" + carType + '\'' +
                ", route=" + route +
                ", addConditions=" + addConditions +
                ", evrivelDriverOnly=" + evrivelDriverOnly +
                '}';
    }
}
