// Stands in for Google Play services Location's LocationCallback (com.google.android.gms.location),
// which no registry here serves.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
