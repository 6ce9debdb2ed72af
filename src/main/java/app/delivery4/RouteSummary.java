/*
 * Gson-mapped route summary that carries a distance, a duration in whole seconds as an int and the
 * overview_polyline string. Its distance key is read into a ZoneSettings object, not into
 * Route.RouteDistance.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class RouteSummary {
    @com.google.gson.annotations.SerializedName("distance")
    private ZoneSettings distance;

    @com.google.gson.annotations.SerializedName("duration_seconds")
    private int durationSeconds;

    @com.google.gson.annotations.SerializedName("overview_polyline")
    private String overviewPolyline;

    public RouteSummary() {
    }

    public final ZoneSettings getDistance() {
        return this.distance;
    }

    public final int getDurationSeconds() {
        return this.durationSeconds;
    }

    public final String getOverviewPolyline() {
        return this.overviewPolyline;
    }
}
