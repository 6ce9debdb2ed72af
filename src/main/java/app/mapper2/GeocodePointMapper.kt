/*
 * Wraps a route point as a geocoded address with a fixed kind.
 */
package app.mapper2

import address.Address2
import android.text.TextUtils
import app.order.ui2.RoutePointShort
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class GeocodePointMapper(
    private val kind: Int
) : BaseMapper<RoutePointShort, Address2>() {
    /**
     * isPlace is true only when addressName is neither null nor empty.
     */
    override fun map(from: RoutePointShort) =
        Address2(
            kind,
            from.addressName,
            lat = from.lat,
            lng = from.lng,
            isPlace = !TextUtils.isEmpty(from.addressName),
            aType = "geocode"
        )
}
