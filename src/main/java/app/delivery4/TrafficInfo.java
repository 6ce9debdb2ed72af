package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TrafficInfo {
    /**
     * Long route time defaults to zero when absent; the two traffic levels are ints with no range
     * checked here.
     */
    @e5.c_2("route_time")
    private long routeTime;

    @e5.c_2("region_traffic_level")
    private int regionTrafficLevel;

    @e5.c_2("route_traffic_level")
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
