/*
 * Holds a traffic level for the region and one for the route, plus the route's travel time, mapped
 * to JSON by Gson under the snake_case keys. It is Serializable and offers a getter and setter for
 * each value. gerFormattedTime is its only logic, and it hands routeTime to TimeFormatter.
 */
package ua.com.renritra.lib.network.model_json;

import android.content.Context;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;

public class RoadTraffic implements Serializable {

    @Expose
    @SerializedName("region_traffic_level")
    private int regionTrafficLevel;

    @Expose
    @SerializedName("route_traffic_level")
    private int routeTrafficLevel;

    @Expose
    @SerializedName("route_time")
    private long routeTime;

    public RoadTraffic(int regionTrafficLevel, int routeTrafficLevel, long routeTime) {
        this.regionTrafficLevel = regionTrafficLevel;
        this.routeTrafficLevel = routeTrafficLevel;
        this.routeTime = routeTime;
    }

    public int getRegionTrafficLevel() {
        return regionTrafficLevel;
    }

    public void setRegionTrafficLevel(int regionTrafficLevel) {
        this.regionTrafficLevel = regionTrafficLevel;
    }

    public int getRouteTrafficLevel() {
        return routeTrafficLevel;
    }

    public void setRouteTrafficLevel(int routeTrafficLevel) {
        this.routeTrafficLevel = routeTrafficLevel;
    }

    public long getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(long routeTime) {
        this.routeTime = routeTime;
    }

    /**
     * Delegates to TimeFormatter.formatAsMinutes with the given Context; the unit routeTime is
     * read in and the text produced are set by that formatter.
     */
    public String gerFormattedTime(Context context) {
        return TimeFormatter.formatAsMinutes(routeTime, context);
    }
}
