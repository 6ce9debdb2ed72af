/*
 * Reduces a domain address to a Maps LatLng point built from its latitude and longitude alone.
 */
package ua.com.renritra.models.mapper.map

import com.google.android.gms.maps.model.LatLng
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper

class LatLngMapper : Mapper<Address, LatLng>() {
    override fun map(from: Address): LatLng = LatLng(from.lat, from.lng)
}
