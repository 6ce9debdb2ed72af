package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class Route {
    /**
     * Points, polyline and distance each remain null when their keys are absent.
     */
    @e5.c_2("points")
    private RoutePoints points;

    /**
     * No getter exposes this field, so the encoded polyline is reachable only through
     * deserialization.
     */
    @e5.c_2("overview_polyline")
    private String overviewPolyline;

    @e5.c_2("distance")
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
     * Distance split into city and suburban parts, both longs that default to zero when missing.
     */
    @StabilityInferred(parameters = 0)
    public static final class RouteDistance {
        @e5.c_2("city")
        private long city;

        @e5.c_2("suburban")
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

    @StabilityInferred(parameters = 0)
    public static final class RoutePoints {
        @e5.c_2("pickup")
        private Waypoint pickup;

        /**
         * Stops between pickup and dropoff; may be null rather than empty when absent.
         */
        @e5.c_2("intermediate")
        private List<Waypoint> intermediate;

        @e5.c_2("dropoff")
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

        @StabilityInferred(parameters = 0)
        public static final class Waypoint {
            /**
             * Coordinates are primitive doubles, so a missing key yields 0.0, a valid position
             * indistinguishable from absent.
             */
            @e5.c_2("latitude")
            private double latitude;

            @e5.c_2("longitude")
            private double longitude;

            @e5.c_2("address")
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
