/*
 * Extends GpsTrackingCallback with a callback that receives a new Location.
 */
package ua.com.renritra.interfaces

import android.location.Location

interface OnGoogleLocationsCallback : GpsTrackingCallback {
    fun onLocationChanged(location: Location)
}
