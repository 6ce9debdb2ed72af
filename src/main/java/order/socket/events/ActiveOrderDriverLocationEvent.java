/*
 * Holds one driver position from JSON: a driver id, latitude, longitude and an optional bearing,
 * each bound to its key by @SerializedName.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ActiveOrderDriverLocationEvent {
    @SerializedName("driver_id")
    private String driverId;
    /**
     * lat and lng are primitives, so an absent key leaves 0.0, while the boxed bearing stays null
     * and can be told apart from a real 0.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("bearing")
    private Float bearing;

    public final Float getBearing() {
        return bearing;
    }

    public final String getDriverId() {
        return driverId;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "ActiveOrderDriverLocationSocket(driverId=" + driverId + ", lat=" + lat + ", lng=" + lng + ", bearing=" + bearing + ")";
    }
}
