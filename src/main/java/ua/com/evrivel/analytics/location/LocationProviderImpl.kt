/*
 * Keeps the latest fused location fix in a buffer, and getLocation returns it without blocking.
 * Updates start when the object is built and stop when disable is called.
 */
package ua.com.evrivel.analytics.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

internal class LocationProviderImpl(context: Context) : LocationProvider {

    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Stays 0.0, 0.0 until the first update arrives.
     */
    private var locationBuffer = Location(0.0, 0.0)
    private var locationCallback: LocationUpdateCallback? = LocationUpdateCallback()
        .also { fusedClient.requestLocationUpdates(LocationRequest().setPriority(105), it, null) }

    internal fun disable() {
        locationCallback?.run {
            fusedClient.removeLocationUpdates(this)
        }
        // Clearing the field makes a second disable do nothing; the buffer keeps its last value.
        locationCallback = null
    }

    override fun getLocation(): Location {
        return locationBuffer
    }

    private inner class LocationUpdateCallback : LocationCallback() {

        override fun onLocationResult(result: LocationResult?) {
            // A result without a last location resets the buffer to 0.0, 0.0 instead of keeping
            // the old fix.
            locationBuffer = Location(
                result?.lastLocation?.latitude ?: 0.0,
                result?.lastLocation?.longitude ?: 0.0
            )
        }

    }
}
