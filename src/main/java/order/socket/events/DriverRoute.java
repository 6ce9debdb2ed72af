/*
 * Holds a route from JSON: a distance in meters, a duration in seconds, an overview polyline
 * string and a list of legs.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class DriverRoute {
    /**
     * Distance and duration are primitives, so absent keys read as 0.0 and 0 rather than null.
     */
    @SerializedName("distance_meters")
    private double distanceMeters;
    @SerializedName("duration_seconds")
    private int durationSeconds;
    @SerializedName("overview_polyline")
    private String overviewPolyline;
    /**
     * Typed as List<Object>, so Gson fills the elements with its generic maps, lists, numbers and
     * strings rather than a model class.
     */
    @SerializedName("legs")
    private List<Object> legs;

    public final double getDistanceMeters() {
        return distanceMeters;
    }

    public final int getDurationSeconds() {
        return durationSeconds;
    }

    public final String getOverviewPolyline() {
        return overviewPolyline;
    }

    @Override
    public String toString() {
        return "DriverRouteSocket(distanceMeters=" + distanceMeters + ", durationSeconds=" + durationSeconds + ", overviewPolyline=" + overviewPolyline + ", legs=" + legs + ")";
    }
}
