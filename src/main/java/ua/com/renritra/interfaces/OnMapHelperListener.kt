/*
 * Declares what a map helper needs from its host: address lookups for a LatLng, location and GPS
 * events, and three queries. isNeedMoveToUserCurrentLocation and doNotNeedCenterOnStart answer
 * with a Boolean, and getAddressEditAddress may return null.
 */
package ua.com.renritra.interfaces

import com.google.android.gms.maps.model.LatLng

import ua.com.renritra.domain.models.Address
import ua.com.renritra.models.UIAddress

interface OnMapHelperListener: GpsTrackingCallback {
    fun getAddress(location: LatLng, firstLaunch: Boolean)
    fun isNeedMoveToUserCurrentLocation(): Boolean
    fun onCurrentLocationAddressLoaded(address: Address)
    fun onLocationOnMapSelected(newLocation: LatLng)
    fun startLocationUpdates()
    fun onGpsStateChange(gpsEnable: Boolean)
    fun doNotNeedCenterOnStart(): Boolean
    fun getAddressEditAddress(): UIAddress?
    fun changeMyLocationButton(notUserProfileCity: Boolean)
    fun getNearDriversLocations(location: LatLng)
}
