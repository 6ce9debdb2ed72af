/*
 * Holds an ETA update from JSON: order and driver ids, an optional traffic jam level and a list of
 * route points. Each point is parsed into the nested RoutePoint class, which holds coordinates, an
 * eta and a type string.
 */
package order.socket.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class OrderEtaChangedEvent {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("driver_id")
    private String driverId;
    /**
     * Boxed Integer, so a missing level stays null rather than 0.
     */
    @SerializedName("traffic_jam_level")
    private Integer trafficJamLevel;
    /**
     * Gson builds this list with RoutePoint elements; a missing key leaves it null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("route_points")
    private List<RoutePoint> routePoints;

    public final String getOrderId() {
        return orderId;
    }

    public final List<RoutePoint> getRoutePoints() {
        return routePoints;
    }

    public final Integer getTrafficJamLevel() {
        return trafficJamLevel;
    }

    @Override
    public String toString() {
        return "OrderEtaChangedEvent(orderId='" + orderId + "', driverId='" + driverId + "', " +
                "trafficJamLevel=" + trafficJamLevel + ", routePoints=" + routePoints + ")";
    }

    /**
     * One route point; lat and lng are primitives that read 0.0 when absent, while eta is a boxed
     * Long that stays null.
     */
    @StabilityInferred(parameters = 0)
    public static final class RoutePoint {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("eta")
        private Long eta;
        @SerializedName("type")
        private String type;

        public final Long getEta() {
            return eta;
        }

        public final String getType() {
            return type;
        }

        @Override
        public String toString() {
            return "RoutePoint(lat=" + lat + ", lng=" + lng + ", eta=" + eta + ", type='" + type + "')";
        }
    }
}
