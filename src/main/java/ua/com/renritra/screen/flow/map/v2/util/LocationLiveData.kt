/*
 * Publishes fused location fixes as LiveData, keeping only fixes whose accuracy radius is at or
 * below a threshold. Instances come only from Builder, which sets the threshold and whether
 * updates stop after the first published fix. Updates start when the LiveData gains observers and
 * are removed when it loses them or after a catch. The isStopped flag makes the next activation
 * request updates again.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import timber.log.Timber

class LocationLiveData private constructor(context: Context) : MutableLiveData<Location>() {

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Stays 0 until build copies the Builder value in. If it still equals DEFAULT_ACCURACY, the
     * first accepted fix replaces it with MIN_ACCURACY.
     */
    private var minAccuracy = 0f
    private var stopWhenCatch = false
    /**
     * Set true on deactivation or on a catch, and read by onActive. This class never sets it back
     * to false; only callers of stopped can.
     */
    private var isStopped = false

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.lastLocation?.run {
                Timber.e("EVRIVEL_MAP onLocationResult, location = $this")
                // Accuracy is a radius in metres, so smaller is better. With minAccuracy 50, a fix
                // of 30 is published and a fix of 80 is dropped.
                if (accuracy <= minAccuracy) {
                    loosenAccuracy()
                    value = this@run
                    if (stopWhenCatch) {
                        stopped(true)
                        stopUpdates()
                    }
                }
            }
        }
    }

    // After the first accepted fix, relax the default threshold
    @SuppressLint("MissingPermission")
    private fun loosenAccuracy() {
        // Only the default threshold is replaced. With 10000, a first fix of 30 is accepted and
        // later fixes then need 50 or less. A Builder value such as 20 is kept as is.
        if (minAccuracy == DEFAULT_ACCURACY) {
            minAccuracy = MIN_ACCURACY
        }
    }

    private fun createLocationRequest() = LocationRequest.create()
        .setInterval(GPS_UPDATE_INTERVAL)
        .setFastestInterval(GPS_FASTEST_UPDATE_INTERVAL)
        .setSmallestDisplacement(GPS_MIN_DISTANCE)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        // Callbacks arrive on the calling thread's looper. onActive runs on the main thread, which
        // the value assignment in the callback needs.
        locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper())
    }

    private fun stopUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onActive() {
        // Once a value exists and updates were not stopped by a catch or by going inactive, a new
        // observer gets the cached value and no new request starts.
        if (value == null || isStopped) startUpdates()
    }

    override fun onInactive() {
        // Marking stopped here means the next onActive requests updates again, even while a value
        // is cached.
        stopped(true)
        stopUpdates()
    }

    fun stopped(stopped: Boolean) {
        isStopped = stopped
    }

    companion object {
        private const val GPS_UPDATE_INTERVAL = 10000L
        private const val GPS_FASTEST_UPDATE_INTERVAL = 5000L
        private val GPS_MIN_DISTANCE = 5f
        private val MIN_ACCURACY = 50f
        private val DEFAULT_ACCURACY = 10000f
    }

    class Builder(private val context: Context) {
        private var minAccuracy = DEFAULT_ACCURACY
        private var stopWhenCatch = false

        fun minAccuracy(minAccuracy: Float): Builder = apply {
            this.minAccuracy = minAccuracy
        }

        fun stopWhenCatch(stopWhenCatch: Boolean): Builder = apply {
            this.stopWhenCatch = stopWhenCatch
        }

        /**
         * Both fields are copied right after construction, before any observer can activate the
         * instance.
         */
        fun build() = LocationLiveData(context).apply {
            this.minAccuracy = this@Builder.minAccuracy
            this.stopWhenCatch = this@Builder.stopWhenCatch
        }
    }
}
