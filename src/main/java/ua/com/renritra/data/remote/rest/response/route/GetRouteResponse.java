/*
 * Holds a route reply that Gson parses, mapping the snake_case JSON keys onto private fields. Only
 * duration, overview polyline and traffic level have getters.
 */
package ua.com.renritra.data.remote.rest.response.route;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GetRouteResponse {

    @SerializedName("total_distance_meters")
    private double totalDistanceMeters;

    @SerializedName("inside_distance_meters")
    private double insideDistanceMeters;

    @SerializedName("outside_distance_meters")
    private double outsideDistanceMeters;

    @SerializedName("overview_polyline")
    private String overviewPolyline;

    /**
     * Boxed Integer, so a reply without this key leaves it null rather than zero. Callers of the
     * getter must handle null, and so must the traffic level below.
     */
    @SerializedName("duration_seconds")
    private Integer durationSeconds;

    @SerializedName("traffic_jam_level")
    private Integer trafficJamLevel;

    @SerializedName("service")
    private String service;

    @SerializedName("legs")
    private List<Leg> legs;

    public Integer getDurationSeconds() {
        return durationSeconds;
    }

    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public Integer getTrafficJamLevel() {
        return trafficJamLevel;
    }
}
