/*
 * Reads the coordinates kept in a UI address's display extras and returns them as a Maps LatLng.
 */
package ua.com.renritra.models.mapper.map

import com.google.android.gms.maps.model.LatLng
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress

class LatLngUIAddressMapper : Mapper<UIAddress, LatLng>() {
    override fun map(from: UIAddress): LatLng = LatLng(from.uiData.lat, from.uiData.lng)
}
