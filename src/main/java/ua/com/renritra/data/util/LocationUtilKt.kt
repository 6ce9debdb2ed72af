/*
 * Fills in missing driver bearings by comparing each driver's position with the last position
 * cached under its id, then stores the new position as the next reference.
 */
package ua.com.renritra.data.util

import android.location.Location
import ua.com.renritra.domain.models.location.DriverLocation
import java.util.concurrent.ConcurrentHashMap

const val LOCATION_PROVIDER = "SERVER"

/**
 * Updates the given objects in place and returns the same list; each is cached only after its
 * bearing is set, so the next call compares against it.
 */
fun mapWithBearing(drivers: List<DriverLocation>, cachedDriverLocations: ConcurrentHashMap<String, DriverLocation>): List<DriverLocation> {
    for (location in drivers) {
        val bearing = location.bearingFor(cachedDriverLocations)
        if (location.bearing != bearing) {
            location.bearing = bearing
        }
        cachedDriverLocations[location.id] = location
    }
    return drivers
}

private fun computeBearing(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
    val from = Location(LOCATION_PROVIDER).apply {
        latitude = lat1
        longitude = lng1
    }
    val to = Location(LOCATION_PROVIDER).apply {
        latitude = lat2
        longitude = lng2
    }
    return from.bearingTo(to).toInt()
}

// Without a bearing from the server, derive it from the previously cached position
private fun DriverLocation.bearingFor(cachedDriverLocations: ConcurrentHashMap<String, DriverLocation>): Int {
    // Zero and negative values count as missing; an id not yet cached keeps its own value.
    return if (bearing <= 0 && cachedDriverLocations.containsKey(id)) {
        cachedDriverLocations[id]!!
                .run { computeBearing(lat, lng, this@bearingFor.lat, this@bearingFor.lng) }
    } else {
        bearing
    }
}
