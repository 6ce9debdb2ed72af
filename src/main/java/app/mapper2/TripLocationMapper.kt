/*
 * Takes only an address's coordinates as a point for the trip.
 */
package app.mapper2

import app.address.UIAddress
import geo.LatLng2
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class TripLocationMapper: BaseMapper<UIAddress, LatLng2>() {
    override fun map(from: UIAddress) = LatLng2(
        from.uiData.lat,
        from.uiData.lng,
    )
}
