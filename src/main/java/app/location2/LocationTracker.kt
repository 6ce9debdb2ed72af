/*
 * Keeps the latest device position by subscribing to location updates as soon as the object is
 * built and overwriting one field on each callback; getLastLocation just returns that field. Until
 * the first result arrives, and whenever a result carries no location, the stored value has
 * latitude and longitude 0.0.
 */
package app.location2

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import location.LocationClient
import location.LocationClientFactory

class LocationTracker(context: Context) : LocationProvider {

    private val locationClient: LocationClient = LocationClientFactory.create(context)

    /**
     * Written from the update callback and read by getLastLocation; it starts non-null and is only
     * ever replaced by a new non-null Location2.
     */
    private var lastLocation: Location2 = Location2(0.0, 0.0)
    private var locationCallback: LocationCallback = LocationUpdateCallback()

    init {
        val request = LocationRequest()
            .v(105)

        // Registration happens in the constructor, so updates begin as soon as a tracker exists.
        locationClient.requestLocationUpdates(request, locationCallback, null)
    }

    /**
     * The return type allows null, but this implementation never returns null because lastLocation
     * is always set.
     */
    override fun getLastLocation(): Location2? {
        return lastLocation
    }

    private inner class LocationUpdateCallback : LocationCallback() {

        override fun onLocationResult(result: LocationResult?) {
            // A null result or a null lastLocation inside it falls back to 0.0 for each coordinate
            // rather than skipping the update.
            val location = Location2(
                result?.lastLocation?.latitude ?: 0.0,
                result?.lastLocation?.longitude ?: 0.0
            )

            lastLocation = location
        }
    }
}
