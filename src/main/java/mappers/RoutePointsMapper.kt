package mappers

import geo.LatLng2
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Writes each route point as the "lat,lng" pair the route endpoints take.
 */
class RoutePointsMapper : BaseMapper<LatLng2, String>() {

    override fun map(from: LatLng2): String = "${from.lat},${from.lng}"
}
