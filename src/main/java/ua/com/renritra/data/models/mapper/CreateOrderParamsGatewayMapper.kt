/*
 * Builds the gateway request for creating an order from order params. map copies the route
 * comment, fare, entrance, payment method and car type directly. buildProductConditions turns the
 * optional product settings into code and value pairs. Delivery params feed both a delivery-type
 * condition and a separate delivery block. The rider is sent only when it is not the current
 * rider.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.DeliveryRequest
import ua.com.renritra.domain.models.order.create.ProductCondition
import ua.com.renritra.domain.models.order.create.RiderGatewayRequest
import ua.com.renritra.domain.models.order.gateway.CorporateOrder

class CreateOrderParamsGatewayMapper : Mapper<CreateOrderParams, CreateOrderRequest>() {

    /**
     * Adds a condition only for each non-null setting, in the fixed order transmission, seats, car
     * seat, delivery. If all of them are null, the list is empty.
     */
    private fun buildProductConditions(params: CreateOrderParams): List<ProductCondition> {

        val productConditions = mutableListOf<ProductCondition>()

        with(params.productConditions) {
            transmissionType?.let {
                productConditions.add(ProductCondition("transmission_type", it))
            }
            seatsCount?.let {
                productConditions.add(ProductCondition("seats", it))
            }
            carSeatType?.let {
                productConditions.add(ProductCondition("car_seat_type", it))
            }
            deliveryParams?.let {
                // Only the delivery type goes here. The recipient and apartment details go in the
                // delivery block.
                productConditions.add(ProductCondition("delivery_type", it.deliveryType))
            }
        }

        return productConditions
    }

    override fun map(from: CreateOrderParams): CreateOrderRequest = from.run {

        // Corporate is null when there is no reason. Rider is null for the current rider. Delivery
        // is null without delivery params, and its entrance, floor and apartment are null without
        // apartment info.
        CreateOrderRequest(
            comment = route.comment,
            corporate = corporateReason?.let { CorporateOrder(it) },
            entrance = entrance,
            fareId = fareId,
            paymentMethodId = paymentMethod.paymentMethodId,
            productType = carType,
            productConditions = buildProductConditions(from),
            rider = rider
                .takeUnless { it.isCurrentRider }
                ?.let { RiderGatewayRequest(it.name, it.phone) },
            delivery = from.productConditions.deliveryParams?.let { info ->
                DeliveryRequest(
                    recipientName = info.recipientName,
                    recipientPhone = info.recipientPhone,
                    entrance = info.apartmentInfo?.entrance,
                    floor = info.apartmentInfo?.floor,
                    apartment = info.apartmentInfo?.apartment
                )
            }
        )
    }
}
