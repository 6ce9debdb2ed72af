/*
 * Builds a pickup point from a UI address. Coordinates come from LatLngMapper, and the eta, when
 * present, is rounded to minutes; a null eta stays null.
 */
package route.mapper

import app.address.PickupPoint
import app.address.UIAddress
import ua.com.renritra.base.data.util.roundToMinutes
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class TimedLocationMapper : BaseMapper<UIAddress, PickupPoint>() {

    override fun map(from: UIAddress): PickupPoint {
        val eta = from.eta
        return PickupPoint(
            latLng = LatLngMapper().map(from),
            rawDuration = if (eta == null) null else roundToMinutes(eta)
        )
    }
}
