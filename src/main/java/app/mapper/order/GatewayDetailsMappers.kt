package app.mapper.order

import app.ride.Idle
import app.ride.Vehicle
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.RouteGateway
import ua.com.renritra.domain.models.order.gateway.VehicleDetailsResponse

/**
 * Gateway vehicle details to the app vehicle; the brand is the make.
 */
class VehicleGatewayResponseMapper : BaseMapper<VehicleDetailsResponse, Vehicle>() {
    override fun map(from: VehicleDetailsResponse) =
        Vehicle(from.licensePlate, from.brand, from.model, from.color, from.comfortLevel)
}

/**
 * The domain idle (seconds as Int) as the app idle; the fields the domain one lacks keep their
 * defaults.
 */
fun ua.com.renritra.domain.models.order.active.Idle.toRideIdle() =
    Idle(time.toLong(), idleCost, idleActive, paidTime)

/**
 * The domain gateway route as the app.gateway one RouteInfoMapper reads; the domain points carry
 * no eta.
 */
fun RouteGateway.toRouteInfoGateway() = app.gateway.RouteGateway(
    entrance,
    comment,
    points.map { app.gateway.PointGateway(it.addressName, it.lat, it.lng, it.riderId, null) },
)

/**
 * The domain gateway route as the app.gateway2 one GroupMapper reads.
 */
fun RouteGateway.toGroupGateway() = app.gateway2.RouteGateway(
    entrance,
    comment,
    points.map { app.gateway2.PointGateway(it.addressName, it.lat, it.lng, it.riderId) },
)
