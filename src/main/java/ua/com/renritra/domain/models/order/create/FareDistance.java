/*
 * Pairs a fare's distance and duration, and the boxed types let either value be null.
 */
package ua.com.renritra.domain.models.order.create;

public final class FareDistance {

    /**
     * The distance is in metres, so 1500.0 stands for 1.5 km.
     */
    private final Float distanceMeters;

    private final Long durationSeconds;

    public FareDistance(Float distanceMeters, Long durationSeconds) {
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
    }

    public final Float getDistanceMeters() {
        return this.distanceMeters;
    }

    public final Long getDurationSeconds() {
        return this.durationSeconds;
    }

}
