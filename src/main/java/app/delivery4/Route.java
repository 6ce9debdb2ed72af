/*
 * Gson-mapped route of an order. Nested RoutePoints holds the pickup, the optional intermediate
 * stops and the dropoff as Waypoint objects. Nested RouteDistance splits the length into city and
 * suburban parts. The overview_polyline key is read into a string next to them. The nested classes
 * are static, so Gson can create them without an enclosing Route instance.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class Route {
    @com.google.gson.annotations.SerializedName("points")
    private RoutePoints points;

    /**
     * Filled from JSON like the other fields, but Route has no getter for it.
     */
    @com.google.gson.annotations.SerializedName("overview_polyline")
    private String overviewPolyline;

    @com.google.gson.annotations.SerializedName("distance")
    private RouteDistance distance;

    public Route() {
    }

    public final RouteDistance getDistance() {
        return this.distance;
    }

    public final RoutePoints getPoints() {
        return this.points;
    }

    /**
     * Distance split into city and suburban parts, each a long that stays 0 when its key is
     * missing.
     */
    @StabilityInferred(parameters = 0)
    public static final class RouteDistance {
        @com.google.gson.annotations.SerializedName("city")
        private long city;

        @com.google.gson.annotations.SerializedName("suburban")
        private long suburban;

        public RouteDistance() {
        }

        public final long getCity() {
            return this.city;
        }

        public final long getSuburban() {
            return this.suburban;
        }
    }

    /**
     * Stops of the route in order: one pickup, a list of intermediate stops, then one dropoff.
     */
    @StabilityInferred(parameters = 0)
    public static final class RoutePoints {
        @com.google.gson.annotations.SerializedName("pickup")
        private Waypoint pickup;

        /**
         * Stays null rather than empty when the JSON has no intermediate key, so callers must
         * check before iterating.
         */
        @com.google.gson.annotations.SerializedName("intermediate")
        private List<Waypoint> intermediate;

        @com.google.gson.annotations.SerializedName("dropoff")
        private Waypoint dropoff;

        public RoutePoints() {
        }

        public final Waypoint getDropoff() {
            return this.dropoff;
        }

        public final List<Waypoint> getIntermediate() {
            return this.intermediate;
        }

        public final Waypoint getPickup() {
            return this.pickup;
        }

        /**
         * One stop with double coordinates and an address string. A missing coordinate defaults to
         * 0.0, which is itself a valid position, so its absence can't be detected from the value.
         */
        @StabilityInferred(parameters = 0)
        public static final class Waypoint {
            @com.google.gson.annotations.SerializedName("latitude")
            private double latitude;

            @com.google.gson.annotations.SerializedName("longitude")
            private double longitude;

            @com.google.gson.annotations.SerializedName("address")
            private String address;

            public Waypoint() {
            }

            public final String getAddress() {
                return this.address;
            }

            public final double getLatitude() {
                return this.latitude;
            }

            public final double getLongitude() {
                return this.longitude;
            }
        }
    }
}
