package app.mapper6

import app.mapper4.VehicleMapper
import app.order.ui2.Debt
import app.order4.OrderSystem
import app.order.model.CreatedBy
import app.order.model.DeliveryActiveOrder
import app.order.model.DeliveryOrderParameters
import app.order.time.etaFrom
import app.delivery4.Order
import app.ride.Idle
import order.util.removeDashes
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds
import java.util.Date

/**
 * Maps a delivery order into an active delivery order, filling fields the order lacks with fixed
 * defaults.
 */
class DeliveryOrderMapper : BaseMapper<Order, DeliveryActiveOrder>() {

    /**
     * The ETA input is city plus suburban distance. For example, 4000 plus 1500 gives 5500.
     */
    private fun buildCost(order: Order) = with(order) {
        val total = with(route.distance) { city + suburban }
        mapObject(payment, RouteSegmentMapper())?.copy(
            eta = etaFrom(total)
        )
    }

    /**
     * The date comes from the arrival time and is null when no times are present.
     */
    private fun buildParameters(order: Order) = with(order) {
        DeliveryOrderParameters(
            payment.paymentMethod.id.orEmpty(),
            emptyList<String>(),
            "delivery",
            times?.arrival.dateFromNullableSeconds(),
            mapObject(order, DeliveryDriverMapper()),
            null
        )
    }

    /**
     * Dashes are stripped from the id. The assign time is the time of mapping, and a missing debt
     * becomes 0.
     */
    override fun map(from: Order) = with(from) {
        DeliveryActiveOrder(
            id = id.removeDashes(),
            status = status,
            _parameters = buildParameters(from),
            _driver = mapObject(driver, DriverMapper()),
            _vehicle = mapObject(vehicle, CarMapper()),
            _assignTime = Date(),
            _serviceId = Idle.create(),
            _routePoints = emptyList(),
            _routeOverview = null,
            _cost = buildCost(from),
            _creator = CreatedBy(creator.id, creator.name),
            _paymentId = payment.paymentMethod.id.orEmpty(),
            _paymentKind = payment.paymentMethod.type,
            _serviceCost = mapObject(
                payment,
                VehicleMapper()
            ),
            _destinationAddress = mapObject(from, OrderStopMapper()),
            _cancellationReason = cancellation?.reason,
            _editableState = false,
            _costRate = 0,
            _rawSystem = OrderSystem.DELIVERY,
            _debt = Debt(payment.debt ?: 0f)
        )
    }

}
