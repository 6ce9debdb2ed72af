/*
 * Wraps the fused location provider as LiveData that publishes location fixes only while it has
 * active observers. A Builder sets the accuracy threshold and the restart flag. onActive starts
 * updates through requestUpdates, and the callback filters each fix by accuracy before calling
 * setValue. The first accepted fix tightens the threshold. With restartOnFix, updates stop after
 * that fix and forceRequest is set, so the next onActive starts them again.
 */
package app.map.markers

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import logging.Logger2

/**
 * The constructor is private, so instances come only from Builder.build, which fills the threshold
 * and flag after construction.
 */
class LocationLiveData private constructor(context: Context) : MutableLiveData<Location>() {

    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Zero until build overwrites it; the Builder default of 10000 accepts any first fix whose
     * accuracy is at most 10000 m.
     */
    private var accuracyThreshold = 0f
    private var restartOnFix = false
    private var forceRequest : Boolean = false

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // Drops null results and results that have no last location.
            val location = locationResult?.lastLocation ?: return

            Logger2.log("RIDEAPP_MAP onLocationResult, location = $location")

            // A fix whose accuracy is above the current threshold is ignored without any output,
            // e.g. 80 m after the switch to 50 m.
            if (location.accuracy <= accuracyThreshold) {
                relaxAccuracy()
                setValue(location)
                if (restartOnFix) {
                    setForceRequest(true)
                    removeUpdates()
                }
            }
        }
    }

    // Once a first fix has been accepted, later fixes must be within 50 m.
    @SuppressLint("MissingPermission")
    private fun relaxAccuracy() {
        // Exact comparison against the Builder default, so only that value is replaced; a
        // threshold already at 50 stays unchanged.
        if (accuracyThreshold == 10000f) {
            accuracyThreshold = 50f
        }
    }

    /**
     * Updates come every 10 s, at most every 5 s, and only after at least 5 m of movement.
     */
    private fun createLocationRequest() =
        LocationRequest.create().apply {
            setInterval(10000L)
            setFastestInterval(5000L)
            setSmallestDisplacement(5.0f)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

    override fun onActive() {
        // With restartOnFix, a value and no force flag, a returning observer gets the last value
        // and no new updates are started; otherwise updates are requested again.
        if (value == null || forceRequest || !restartOnFix) {
            requestUpdates()
        }
    }

    /**
     * LiveData calls this when the last active observer goes away, so no updates run while nobody
     * is observing.
     */
    override fun onInactive() {
        removeUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestUpdates() {
        with(fusedClient) {
            // Looper.myLooper() is the looper of the thread calling onActive, which for LiveData
            // is the main thread, so the callback and its setValue run there.
            requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper())
        }
    }

    private fun removeUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Public so callers can make the next onActive request updates even after a restartOnFix stop;
     * the callback itself only ever sets it to true.
     */
    fun setForceRequest(forceRequest: Boolean) {
        this.forceRequest = forceRequest
    }

    companion object

    class Builder(private val mContext: Context) {

        /**
         * This is the value relaxAccuracy looks for; build copies both fields into the new
         * instance.
         */
        private var accuracyThreshold: Float = 10000f
        private var restartOnFix: Boolean = false

        fun build(): LocationLiveData = LocationLiveData(mContext).also {
            it.accuracyThreshold = accuracyThreshold
            it.restartOnFix = restartOnFix
        }
    }
}
