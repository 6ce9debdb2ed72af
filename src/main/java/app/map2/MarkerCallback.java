/*
 * Callback that receives a clicked Google Maps marker paired with a DriverLocation.
 */
package app.map2;

import com.google.android.gms.maps.model.Marker;

import app.drivers.model.DriverLocation;

public interface MarkerCallback {
    void onMarkerClick(Marker marker, DriverLocation driver);
}
