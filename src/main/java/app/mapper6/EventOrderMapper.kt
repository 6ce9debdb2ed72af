package app.mapper6

import app.mapper4.VehicleMapper
import app.order.ui2.Debt
import app.order4.OrderSystem
import app.order.events.OrderEventData
import app.delivery5.OrderStatusChangedEvent
import app.order.model.ActiveOrderCost
import app.order.model.CreatedBy
import app.order.model.DeliveryActiveOrder
import app.order.model.DeliveryOrderParameters
import app.order.time.etaFrom
import app.ride.Idle
import driver.mapping.DriverDetailsMapper
import order.util.removeDashes
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.ui.dateFromNullableSeconds
import java.util.Date

/**
 * Maps a status-change event into an active delivery order. Fields the event does not carry get
 * fixed defaults.
 */
class EventOrderMapper : BaseMapper<OrderStatusChangedEvent, DeliveryActiveOrder>() {

    /**
     * The ETA is based on distance plus duration. For example, 1200 plus 300 gives 1500. Returns
     * null whenever the payment maps to null.
     */
    private fun buildCost(data: OrderEventData): ActiveOrderCost? {
        val total = with(data.route) { distance + duration }
        return mapObject(data.payment, RouteSegmentMapper())?.copy(
            eta = etaFrom(total)
        )
    }

    private fun buildParameters(data: OrderEventData): DeliveryOrderParameters {
        return data.run {
            DeliveryOrderParameters(
                payment.paymentMethod.id.orEmpty(),
                emptyList<String>(),
                "",
                creation.dateFromNullableSeconds(),
                mapObject(data, DriverInfoMapper()),
                null
            )
        }
    }

    /**
     * Dashes are stripped from the id. The assign time is the moment of mapping, not a time taken
     * from the event.
     */
    override fun map(event: OrderStatusChangedEvent): DeliveryActiveOrder {
        val data = event.order
        // A missing debt is treated as zero, and the creator is left blank because the event has
        // no creator data.
        return data.run {
            DeliveryActiveOrder(
                id = id.removeDashes(),
                status = status,
                _parameters = buildParameters(data),
                _driver = mapObject(driver, DriverDetailsMapper()),
                _vehicle = mapObject(vehicle, CarMapper()),
                _assignTime = Date(),
                _serviceId = Idle.create(),
                _routePoints = emptyList(),
                _routeOverview = null,
                _cost = buildCost(data),
                _creator = CreatedBy("", ""),
                _paymentId = payment.paymentMethod.id.orEmpty(),
                _paymentKind = payment.paymentMethod.type,
                _serviceCost = mapObject(payment, VehicleMapper()),
                _destinationAddress = mapObject(event, EventStopMapper()),
                _cancellationReason = cancellation?.reason,
                _editableState = false,
                _costRate = 0,
                _rawSystem = OrderSystem.DELIVERY,
                _debt = Debt(payment.debt ?: 0f)
            )
        }
    }

}
