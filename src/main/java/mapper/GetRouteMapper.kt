/*
 * Converts a route response into a TrafficPolyline, passing the overview polyline and traffic jam
 * level through unchanged.
 */
package mapper

import route.model.TrafficPolyline
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.route.GetRouteResponse

class GetRouteMapper : BaseMapper<GetRouteResponse, TrafficPolyline>() {

    override fun map(from: GetRouteResponse): TrafficPolyline =
        TrafficPolyline(from.overviewPolyline, from.trafficJamLevel)

}
