/*
 * Helpers for the map screen: the bearing between two points, checks of provider state and
 * permissions, the first address of a list, and LatLng construction. The functions are independent
 * and share no state.
 */
package ua.com.renritra.screen.flow.map.v2.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.tbruyelle.rxpermissions2.RxPermissions
import ua.com.renritra.domain.models.Address

const val LOCATION_PROVIDER = "SERVER"

/**
 * Copies both points into Location objects so that Location.bearingTo can compute the initial
 * bearing. The result lies between -180 and 180 degrees and is truncated toward zero, so 45.9
 * becomes 45.
 */
fun getBearing(currentLocation: LatLng, newLocation: LatLng): Int {
    val currentLoc = Location(LOCATION_PROVIDER)
    currentLoc.latitude = currentLocation.latitude
    currentLoc.longitude = currentLocation.longitude

    val newLoc = Location(LOCATION_PROVIDER)
    newLoc.latitude = newLocation.latitude
    newLoc.longitude = newLocation.longitude

    return currentLoc.bearingTo(newLoc).toInt()
}

fun isGPSEnabled(context: Context): Boolean {
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True only when both the GPS and network providers are on; if either is off, the result is
    // false.
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun filterFirstAddress(list: List<Address>): Address? {
    // Returns null for an empty list.
    return list.firstOrNull()
}

/**
 * Both coarse and fine permissions are required, and each check creates its own RxPermissions.
 */
fun Activity.isLocationPermissionGranted(): Boolean =
    RxPermissions(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

fun isNeedRequest(context: Context): Boolean {
    // Below Marshmallow no runtime request applies, so the result is false. From Marshmallow on it
    // is true while fine location is not granted.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
    else ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
}

fun toLatLng(latitude: Double, longitude: Double): LatLng {
    return LatLng(latitude, longitude)
}
