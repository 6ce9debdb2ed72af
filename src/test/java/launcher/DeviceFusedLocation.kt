package launcher

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's part: Google Play services' fused location, which Robolectric's device lacks. As on a
 * device, the fused provider hands on what the device's own location (LocationManager's GPS provider)
 * gives; the launcher sets that location (StartLauncher.locate). Named in robolectric.properties.
 */
@Implements(FusedLocationProviderClient::class)
class DeviceFusedLocation {

    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        val on = looper ?: Looper.getMainLooper()
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, on)
        // The fused provider answers at once with the device's current location, when it has one.
        manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { Handler(on).post { listener.onLocationChanged(it) } }
        return Tasks.forResult<Void>(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let(manager::removeUpdates)
        return Tasks.forResult<Void>(null)
    }

    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
}
