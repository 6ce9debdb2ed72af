/*
 * Keeps Google Map driver markers in step with driver locations from the server, and moves the
 * single marker of the driver tracked for an order. For the list of nearby drivers, showDrivers
 * uses a mutable list of markers owned by the caller. It removes markers whose drivers are gone,
 * adds markers for drivers who have none, and hands moved markers to MarkersAnimatorsPool. Each
 * marker's tag holds its driver id, which is how markers and drivers are matched. For the tracked
 * driver, the last known position is kept in MapEntity, so a later call can compute a bearing and
 * animate from it.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.graphics.Bitmap
import android.location.Location
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.location.DriversLocationsResponse
import ua.com.renritra.models.map.MapEntity
import ua.com.renritra.models.map.UIDriverLocation
import ua.com.renritra.models.mapper.map.DriverLocationMapper
import ua.com.renritra.screen.flow.map.v2.animation.MarkersAnimatorsPool

fun displayRoutePoint(map: GoogleMap, routePoint: LatLng, drawableRes: Int): Marker =
    map.addMarker(MarkerOptions().position(routePoint).icon(BitmapDescriptorFactory.fromResource(drawableRes)))

/**
 * Location.distanceTo gives metres as a Float, and toInt truncates it, so 12.9 m becomes 12.
 */
fun getDistanceBetweenCoors(prevLatLng: LatLng, newLatLng: LatLng): Int {
    val prevLocation = createLocation(prevLatLng.latitude, prevLatLng.longitude)
    val newLocation = createLocation(newLatLng.latitude, newLatLng.longitude)
    return prevLocation.distanceTo(newLocation).toInt()
}

/**
 * Returns the drivers for whom no marker in currentDriversMarkers carries their id as tag.
 * showDrivers calls it after pruning, so these are exactly the drivers still needing a marker.
 */
fun getNewDrivers(
    newDrivers: List<DriverLocation>,
    currentDriversMarkers: List<Marker>
): MutableList<DriverLocation> {
    val driversToAdd = mutableListOf<DriverLocation>()
    newDrivers.forEach {
        if (currentDriversMarkers.countMatchingMarkers(it) == 0) {
            driversToAdd.add(it)
        }
    }
    return driversToAdd
}

/**
 * Any marker whose tag matches no id in newDrivers is removed from the map. Afterwards the list
 * holds only the markers that still match, in their original order.
 */
fun removeOldMarkers(newDrivers: List<DriverLocation>, currentDriversMarkers: MutableList<Marker>) {
    // Not thread safe, check
    val outdatedMarkers = ArrayList<Marker>()

    for (marker in currentDriversMarkers) {
        if (newDrivers.countMatchingDrivers(marker) > 0) {
            outdatedMarkers.add(marker)
        } else {
            marker.remove()
        }
    }

    currentDriversMarkers.clear()
    currentDriversMarkers.addAll(outdatedMarkers)
}

/**
 * The order of steps matters. Pruning first keeps markers of departed drivers out of the add and
 * update checks. Moved markers are collected before the new ones are added, so freshly placed
 * markers are never animated.
 */
fun showDrivers(
    driversLocation: DriversLocationsResponse,
    allDriversMarkers: MutableList<Marker>,
    googleMap: GoogleMap?,
    @DrawableRes icon: Int
) {
    val newDrivers = driversLocation.drivers

    removeOldMarkers(newDrivers, allDriversMarkers)

    // Take only the unique ones from the new set of markers
    val markersToAdd = getNewDrivers(newDrivers, allDriversMarkers)
    val markersToUpdate = allDriversMarkers.getMatchingMarkers(newDrivers)

    addDriverMarkers(markersToAdd, googleMap, allDriversMarkers, icon)
    startMarkerAnimations(markersToUpdate, newDrivers)
}

/**
 * With no stored driver location, this creates the marker and records the position. Otherwise it
 * moves the existing marker. The result is the new marker, the marker passed in, or null when the
 * map is null on the first call.
 */
fun GoogleMap?.showTrackingDriver(
    driverLocation: DriverLocation,
    mapEntity: MapEntity,
    currentOrderDriverMarker: Marker?,
    icon: Bitmap
) =
    if (mapEntity.fullDriverLocation.isNullLocation()) {
        initTrackingDriver(driverLocation, this, mapEntity, icon)
    } else {
        moveTrackingDriver(driverLocation, mapEntity, currentOrderDriverMarker)
    }

/**
 * The centre anchor makes the rotation by bearing turn the icon around its middle. zIndex 1 draws
 * it above markers left at the default zIndex of 0.
 */
private fun buildMarkerOptions(location: DriverLocation, iconDescriptor: BitmapDescriptor): MarkerOptions {
    return MarkerOptions()
            .position(LatLng(location.lat, location.lng))
            .rotation(location.bearing.toFloat())
            .icon(iconDescriptor)
            .zIndex(1F)
            .anchor(0.5f, 0.5f)
}

private fun createDriverMarkerFromBitmap(location: DriverLocation, map: GoogleMap, bitmap: Bitmap): Marker {
    val iconDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
    val markerOptions = buildMarkerOptions(location, iconDescriptor)
    return map.addMarker(markerOptions).apply {
        tag = location.id
    }
}

private fun createDriverMarkerFromResource(map: GoogleMap, location: DriverLocation, @DrawableRes icon: Int): Marker {
    val iconDescriptor = BitmapDescriptorFactory.fromResource(icon)
    val markerOptions = buildMarkerOptions(location, iconDescriptor)
    return map.addMarker(markerOptions).apply {
        tag = location.id
    }
}

private fun List<Marker>.countMatchingMarkers(driver: DriverLocation) = count { it.tag == driver.id }

private fun List<DriverLocation>.countMatchingDrivers(marker: Marker): Int = count { marker.tag == it.id }

/**
 * Counts a driver only when the tag matches and both latitude and longitude differ from the
 * marker's position. A marker at (50.0, 30.0) and a driver at (50.1, 30.0) therefore count 0.
 */
private fun countMovedMarkers(currentDrivers: List<DriverLocation>, marker: Marker): Int {
    return currentDrivers.count {
        marker.tag == it.id && marker.position.latitude != it.lat && marker.position.longitude != it.lng
    }
}

private fun List<Marker>.getMatchingMarkers(currentDrivers: List<DriverLocation>): List<Marker> {
    val markers = mutableListOf<Marker>()
    for (i in 0 until this.size) {
        if (countMovedMarkers(currentDrivers, this[i]) > 0) {
            markers.add(this[i])
        }
    }
    return markers
}

private fun initTrackingDriver(
    location: DriverLocation,
    map: GoogleMap?,
    entity: MapEntity,
    bitmap: Bitmap
): Marker? {
    // Returning before writing to the entity leaves fullDriverLocation null, so the next call
    // tries initialisation again.
    if (map == null) return null
    entity.fullDriverLocation = DriverLocationMapper().map(location)
    entity.driverLocation = location.extractLatLng()
    return map?.let { createDriverMarker(location, it, bitmap) }
}

/**
 * Requires entity.driverLocation to be set, as initTrackingDriver does. If it is null, the !!
 * throws.
 */
private fun hasLocationChanged(location: DriverLocation, entity: MapEntity) =
    entity.driverLocation!!.latitude != location.lat || entity.driverLocation!!.longitude != location.lng

private fun createDriverMarker(location: DriverLocation, map: GoogleMap, bitmap: Bitmap): Marker {
    return createDriverMarkerFromBitmap(location, map, bitmap)
}

private fun moveTrackingDriver(
    location: DriverLocation,
    entity: MapEntity,
    marker: Marker?
): Marker? {
    if (hasLocationChanged(location, entity)) {
        val newLatLng = location.extractLatLng()
        // The bearing is computed from the stored old point before the entity is overwritten with
        // newLatLng. In the reverse order, both points would be the same.
        location.bearing = getBearing(entity.driverLocation!!, newLatLng)

        entity.apply {
            fullDriverLocation = DriverLocationMapper().map(location)
            driverLocation = newLatLng
        }

        marker?.apply { MarkersAnimatorsPool.startActiveOrderDriverAnimation(this, location) }
    }
    return marker
}

private fun createLocation(lat: Double, lng: Double): Location {
    val location = Location("SERVER")
    location.latitude = lat
    location.longitude = lng
    return location
}

/**
 * first throws if no driver has the id. Callers pass only markers already matched against the
 * list.
 */
private fun List<DriverLocation>.findDriverById(id: String) = first { id == it.id }

private fun addDriverMarkers(
    drivers: List<DriverLocation>,
    googleMap: GoogleMap?,
    markers: MutableList<Marker>,
    @DrawableRes icon: Int
) {
    // With a null map, no markers are created and the list stays unchanged.
    googleMap?.apply {
        drivers.forEach { driverLocation ->
            val marker = createDriverMarkerFromResource(this, driverLocation, icon)
            markers.add(marker)
        }
    }
}

/**
 * marker.tag as String throws if a tag is missing or is not a String. Markers made here always
 * carry location.id as their tag.
 */
private fun startMarkerAnimations(markersToAnimate: List<Marker>, currentDrivers: List<DriverLocation>) {
    markersToAnimate.forEach { marker ->
        MarkersAnimatorsPool.addMarkerForAnimation(marker, currentDrivers.findDriverById(marker.tag as String))
    }
}

private fun UIDriverLocation?.isNullLocation() = this == null
