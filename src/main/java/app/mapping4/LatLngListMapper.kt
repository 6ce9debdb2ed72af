/*
 * Converts one address's lat and lng into a Google Maps LatLng.
 */
package app.mapping4

import address.Address2
import com.google.android.gms.maps.model.LatLng
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class LatLngListMapper : BaseMapper<Address2, LatLng>() {
    override fun map(from: Address2) = LatLng(from.lat, from.lng)
}
