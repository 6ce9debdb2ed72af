package ua.com.renritra.base.data.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ConcurrentHashMap
import ua.com.renritra.domain.models.location.DriverLocation

/**
 *  Update all known drivers bearings with resolveBearing,
 *  update known driver and store all for next place to be updated
 */
fun updateBearings(
        drivers: List<DriverLocation>,
        cachedDriverLocations: ConcurrentHashMap<String, DriverLocation>
): List<DriverLocation> {
    // Order matters: the bearing is resolved against the previous cached entry before this driver
    // overwrites it.
    drivers.forEach {
        val bearing = resolveBearing(it, cachedDriverLocations)
        // The objects in the list are changed in place, so the returned list is the same
        // instances.
        if (it.bearing != bearing) {
            it.bearing = bearing
        }
        cachedDriverLocations.put(it.id, it)
    }
    return drivers
}

/**
 *  Resolve driver bearing:
 *  If bearing from server known - keep it
 *  If bearing from server unknown but cached known - compute it from the cached location
 *  If both unknown - keep the server's value
 */
private fun resolveBearing(
        drv: DriverLocation,
        allDrivers: ConcurrentHashMap<String, DriverLocation>
): Int {
    // Zero counts as unknown, so a genuine due-north bearing of 0 is recomputed from movement.
    return if (drv.bearing <= 0 && allDrivers.containsKey(drv.id)) {
        val cachedDriver = allDrivers[drv.id]!!
        // If the driver has not moved, bearingTo yields 0 for identical points.
        bearingBetweenCoords(cachedDriver.lat, cachedDriver.lng, drv.lat, drv.lng)
    } else {
        drv.bearing
    }
}

/**
 *  Get bearing between two coords as Location.bearingTo()
 */
private fun bearingBetweenCoords(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
    val locationA = Location("SERVER").apply {
        latitude = lat1
        longitude = lng1
    }

    val locationB = Location("SERVER").apply {
        latitude = lat2
        longitude = lng2
    }

    // bearingTo can return negative degrees, in the range -180 to 180; truncating to an Int drops
    // the fraction.
    return locationA.bearingTo(locationB).toInt()
}

/**
 *  Get bearing between two LatLng
 */
fun bearingBetweenLatLng(currentLocation: LatLng, newLocation: LatLng): Int {
    val currentPositionLocation = Location("SERVER").apply {
        latitude = currentLocation.latitude
        longitude = currentLocation.longitude
    }

    val newDriverLocation = Location("SERVER").apply {
        latitude = newLocation.latitude
        longitude = newLocation.longitude
    }

    // The result may be negative, for example -90 for due west.
    return currentPositionLocation.bearingTo(newDriverLocation).toInt()
}
