/*
 * Parcelable map-screen snapshot: the map state, the user's location, the settings city and
 * current city id, and the last selected and current addresses. Every field is a var, and all but
 * mapState default to null.
 */
package ua.com.renritra.models.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.flow.map.v2.state.PrivaTixMapState

@Parcelize
data class PrivaTixMapEntity(
    var mapState: PrivaTixMapState,
    var currentUserLocation: LatLng?=null,
    var userSettingsCity: UICity? = null,
    var currentUserCityId:Int? = null,
    var lastSelectedAddress: UIAddress? = null,
    var currentUserAddress: UIAddress? = null
) : Parcelable
