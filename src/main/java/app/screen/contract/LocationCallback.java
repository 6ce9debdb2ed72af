/*
 * Reports, as a single boolean, whether location permission was granted to the app.
 */
package app.screen.contract;

public interface LocationCallback {

    void onLocationPermission(boolean granted);
}
