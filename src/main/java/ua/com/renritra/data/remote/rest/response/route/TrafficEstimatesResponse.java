/*
 * Holds a traffic estimate reply that Gson parses. The route, region and time JSON keys map onto
 * fields whose Java names differ, so the getters follow the field names.
 */
package ua.com.renritra.data.remote.rest.response.route;

import com.google.gson.annotations.SerializedName;

public final class TrafficEstimatesResponse {

    @SerializedName("route_traffic_level")
    private Integer trafficRouteEstimated;

    @SerializedName("region_traffic_level")
    private Integer trafficCityEstimated;

    /**
     * Boxed Long, which stays null when the reply lacks this key.
     */
    @SerializedName("route_time")
    private Long rideEstimatedTime;


    public Long getRideEstimatedTime() {
        return rideEstimatedTime;
    }

    public Integer getTrafficCityEstimated() {
        return trafficCityEstimated;
    }

    public Integer getTrafficRouteEstimated() {
        return trafficRouteEstimated;
    }
}
