/*
 * Gson request body holding a pickup time, a car type and a Route, written under the snake_case
 * keys given by @SerializedName. The constructor is private, so instances come from newInstance.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestRecommendedCost {

    @Expose
    @SerializedName("pickup_time")
    private long pickupTime;

    @Expose
    @SerializedName("car_type")
    private String carType;

    @Expose
    @SerializedName("route")
    private Route route;

    private RequestRecommendedCost(long pickupTime, String carType, Route route) {
        this.pickupTime = pickupTime;
        this.carType = carType;
        this.route = route;
    }

    /**
     * Passes the three values straight through; the route is stored as given, not copied.
     */
    public static RequestRecommendedCost newInstance(long pickupTime, String carType, Route route) {
        return new RequestRecommendedCost(pickupTime, carType, route);
    }
}
