/*
 * Builds the CreateOrderRequest for placing an order from CreateOrderParams. Optional parts
 * (corporate reason, another person as rider, delivery details and entrance) become null when not
 * applicable. Product conditions are gathered into a list of key/value ProductCondition entries.
 */
package mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.DeliveryRequest
import ua.com.renritra.domain.models.order.create.ProductCondition
import ua.com.renritra.domain.models.order.create.RiderGatewayRequest
import ua.com.renritra.domain.models.order.gateway.CorporateOrder

class CreateOrderRequestMapper : BaseMapper<CreateOrderParams, CreateOrderRequest>() {

    /**
     * Adds one entry per non-null condition in a fixed order: transmission, seats, car seat, then
     * delivery type. With none set the list is empty. The delivery entry carries only
     * deliveryType, and the rest of the delivery params go into DeliveryRequest in map.
     */
    private fun buildProductConditions(createOrderParams: CreateOrderParams): MutableList<ProductCondition> {
        val conditions = mutableListOf<ProductCondition>()
        val transmissionType = createOrderParams.productConditions.transmissionType
        transmissionType?.let { conditions.add(ProductCondition("transmission_type", transmissionType)) }
        val seatsCount = createOrderParams.productConditions.seatsCount
        seatsCount?.let { conditions.add(ProductCondition("seats", seatsCount)) }
        val carSeatType = createOrderParams.productConditions.carSeatType
        carSeatType?.let { conditions.add(ProductCondition("car_seat_type", carSeatType)) }
        val deliveryInformation = createOrderParams.productConditions.deliveryParams
        deliveryInformation?.let { conditions.add(ProductCondition("delivery_type", deliveryInformation.deliveryType)) }
        return conditions
    }

    override fun map(from: CreateOrderParams): CreateOrderRequest {
        // The route comment is sent as the estimate id.
        val estimateId = from.route.comment
        val corporateOrder = from.corporateReason?.let { CorporateOrder(it) }
        val offerId = from.fareId
        val paymentMethodId = from.paymentMethod.paymentMethodId
        val tariff = from.carType
        val conditions = buildProductConditions(from)

        val rider = from.rider
        // When the current user is the rider, no rider is sent; otherwise the other person's name
        // and phone are sent.
        val riderRequest = if (rider.isCurrentRider) {
            null
        } else {
            RiderGatewayRequest(
                    rider.name,
                    rider.phone
            )
        }

        val deliveryInformation = from.productConditions.deliveryParams
        // Apartment fields are read through safe calls, so a delivery without apartment info sends
        // null entrance, floor and apartment.
        val deliveryInformationRequest = if (deliveryInformation == null) {
            null
        } else {
            DeliveryRequest(
                    deliveryInformation.recipientName,
                    deliveryInformation.recipientPhone,
                    deliveryInformation.apartmentInfo?.entrance,
                    deliveryInformation.apartmentInfo?.floor,
                    deliveryInformation.apartmentInfo?.apartment)
        }

        // An entrance of 0 is sent as null, meaning not specified; for example, 3 stays 3.
        val entrance = zeroToNull(from.entrance)

        return CreateOrderRequest(
                estimateId,
                corporateOrder,
                offerId,
                paymentMethodId,
                tariff,
                conditions,
                riderRequest,
                deliveryInformationRequest,
                entrance
        )
    }

    private fun zeroToNull(value: Int): Int? =
            if (value == 0) {
                null
            } else value
}
