package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Request body for a recommended-cost query. Only the factory builds it, and the fields are set
 * once and never changed afterwards.
 */
public class RequestRecommendedCost {

    @uc
    @ue(a = "pickup_time")
    private long pickupTime;

    @uc
    @ue(a = "car_type")
    private String carType;

    @uc
    @ue(a = "route")
    private Route route;

    private RequestRecommendedCost(long pickupTime, String carType, Route route) {
        this.pickupTime = pickupTime;
        this.carType = carType;
        this.route = route;
    }

    public static RequestRecommendedCost newInstance(long pickupTime, String carType, Route route) {
        return new RequestRecommendedCost(pickupTime, carType, route);
    }
}
