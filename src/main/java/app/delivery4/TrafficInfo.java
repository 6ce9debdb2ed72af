/*
 * Gson-mapped traffic data: a route time as a long and two integer traffic levels, one for the
 * region and one for the route itself. A missing key leaves its value at 0, so absence can't be
 * told apart from a real zero.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TrafficInfo {
    @com.google.gson.annotations.SerializedName("route_time")
    private long routeTime;

    @com.google.gson.annotations.SerializedName("region_traffic_level")
    private int regionTrafficLevel;

    @com.google.gson.annotations.SerializedName("route_traffic_level")
    private int routeTrafficLevel;

    public TrafficInfo() {
    }

    public final long getRouteTime() {
        return this.routeTime;
    }

    public final int getRegionTrafficLevel() {
        return this.regionTrafficLevel;
    }

    public final int getRouteTrafficLevel() {
        return this.routeTrafficLevel;
    }
}
