package requests

import app.driver.LatLng2
import ua.com.renritra.domain.models.mapper.Mapper

/**
 * A route point in the form the route endpoints take, "lat,lng", as LocationMapper writes a Location.
 */
class RoutePointMapper : Mapper<LatLng2, String>() {
    override fun map(from: LatLng2): String = "${from.latitude},${from.longitude}"
}
