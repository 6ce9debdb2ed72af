package app.map

import app.address.UIAddress
import com.google.android.gms.maps.model.LatLng

/** The map position of an address, from its stored coordinates. */
fun UIAddress.toLatLng() = LatLng(uiData.lat, uiData.lng)
