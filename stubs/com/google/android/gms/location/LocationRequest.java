// Stands in for Google Play services Location's LocationRequest (com.google.android.gms.location),
// which no registry here serves: how often and how precisely fixes are asked for.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() { return priority; }
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public long getInterval() { return interval; }
    public LocationRequest setInterval(long millis) { this.interval = millis; return this; }
    public long getFastestInterval() { return fastestInterval; }
    public LocationRequest setFastestInterval(long millis) { this.fastestInterval = millis; return this; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public LocationRequest setSmallestDisplacement(float meters) { this.smallestDisplacement = meters; return this; }
}
