/*
 * Small location helpers: a check that both the GPS and network providers are on, first-element
 * access to an address list, and LatLng construction.
 */
package app.map.markers

import address.Address2 as Address
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng

fun isGpsEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Returns false if either provider is off, not just GPS.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Throws NoSuchElementException on an empty list.
 */
fun firstItemOf(list: List<Address>): Address = list.first()

fun toLatLng(latitude: Double, longitude: Double): LatLng {
    return LatLng(latitude, longitude)
}
