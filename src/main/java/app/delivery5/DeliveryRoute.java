/*
 * Models a route read by Gson: total and suburban distances in meters, an overview polyline
 * string, and a list of RoutePoint entries in JSON array order. overviewPolyline has no getter and
 * appears only in toString, which in turn leaves out both distances.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import app.driver.LatLng2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class DeliveryRoute {

    /**
     * These are primitive longs, so a missing distance key reads as 0, never null.
     */
    @SerializedName("distance_meters")
    private long distanceMeters;

    @SerializedName("points")
    private List<RoutePoint> points;

    @SerializedName("overview_polyline")
    private String overviewPolyline;

    @SerializedName("suburban_distance_meters")
    private long suburbanDistanceMeters;

    public final long getDistanceMeters() {
        return distanceMeters;
    }

    public final List<RoutePoint> getPoints() {
        return points;
    }

    public final long getSuburbanDistanceMeters() {
        return suburbanDistanceMeters;
    }

    @Override
    public String toString() {
        return "DeliveryRoute(points=" + this.points + ", overviewPolyline='" + this.overviewPolyline + "')";
    }

    @StabilityInferred(parameters = 0)
    public static final class RoutePoint {

        /**
         * RoutePoint reports the same Compose stability value as LatLng2, the type of its location
         * field.
         */
        public static final int $stable = LatLng2.$stable;

        @SerializedName("entrance")
        private String entrance;

        @SerializedName("address")
        private String address;

        @SerializedName("comment")
        private String comment;

        @SerializedName("location")
        private LatLng2 location;

        /**
         * type has no getter and is reachable only through toString.
         */
        @SerializedName("type")
        private String type;

        public final String getAddress() {
            return address;
        }

        public final String getComment() {
            return comment;
        }

        public final String getEntrance() {
            return entrance;
        }

        public final LatLng2 getLocation() {
            return location;
        }

        @Override
        public String toString() {
            return "RoutePoint(type='" + this.type + "', address=" + this.address + ", location=" + this.location + ", entrance=" + this.entrance + ", comment=" + this.comment + ")";
        }
    }
}
