/*
 * Builds the parameters for creating an order from the UI order form, using the city id, fare id
 * and cost multiplier given at construction. The rider phone, service merging, car type and route
 * handling follow the same rules as in the cost estimate mapper. It also sends the payment method
 * as id and type, the corporate trip purpose, the route entrance and a cost block with defaults
 * filled in.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import app.ride.AddCondition
import ua.com.renritra.domain.models.order.create.CostParams
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.PaymentMethod
import ua.com.renritra.data.models.mapper.activeorder.toOrderRoute
import ua.com.renritra.domain.models.order.create.RiderParams
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.util.extractRoute

class OrderCreateParamsMapper(
    private val cityId: Int,
    private val fareId: String,
    private val costMultiplier: Float?
) : Mapper<UIOrderRequest, CreateOrderParams>() {

    private fun formatRiderPhone(rider: UIRider?): String {
        return if (rider != null) "${rider.dialCode}${rider.phoneNumber}" else ""
    }

    /**
     * Gives null when there is no rider or no corporate data.
     */
    private fun getTripPurpose(request: UIOrderRequest): String? {
        return request.rider?.corporate?.tripPurpose
    }

    /**
     * isCurrentRider is true for every rider type except WHO_RIDES_SOMEBODY, and also when no
     * rider is set, because a null type is not equal to that value.
     */
    private fun buildRiderParams(request: UIOrderRequest): RiderParams {
        return RiderParams(
            name = request.rider?.name ?: "",
            phone = formatRiderPhone(request.rider),
            isCurrentRider = request.rider?.type != UIRider.RiderType.WHO_RIDES_SOMEBODY
        )
    }

    /**
     * Additional services come first, then extra services, and entries that appear in both lists
     * are kept twice.
     */
    private fun buildAddConditions(request: UIOrderRequest): List<AddCondition> {
        return AddConditionsMapper().reverseMapList(request.additionalServices)
            .toMutableList()
            .also {
                it.addAll(AddConditionsMapper().reverseMapList(request.extraServices))
            }
    }

    /**
     * Falls back to "standard" when no car class is selected.
     */
    private fun resolveCarClassType(request: UIOrderRequest): String {
        return request.carClass?.carClassType ?: "standard"
    }

    override fun map(from: UIOrderRequest): CreateOrderParams {
        val rider = buildRiderParams(from)
        val addConditions = buildAddConditions(from)
        val productCondition = from.productCondition.getProductCondition()
        val carClassType = resolveCarClassType(from)
        val paymentMethodId = from.paymentMethod.id
        val route = from.extractRoute(cityId)
        // Order time in epoch seconds
        val orderTime = from.orderTime.orderTime?.time?.div(1000)
        // Missing order cost values default to 0 and a null constructor multiplier to 1, so a
        // request with no orderCost sends low 0, high 0, both extra costs 0 and multiplier 1.
        val costParams = CostParams(
            low = from.orderCost?.costLow ?: 0f,
            high = from.orderCost?.costHigh ?: 0f,
            coefExtraCost = from.orderCost?.coefExtraCost ?: 0f,
            userExtraCost = from.orderCost?.userExtraCost ?: 0f,
            multiplier = costMultiplier ?: 1f
        )
        return CreateOrderParams(
            rider = rider,
            corporateReason = getTripPurpose(from),
            carType = carClassType,
            additionalConditions = addConditions,
            productConditions = productCondition,
            paymentMethod = PaymentMethod(paymentMethodId, from.paymentMethod.paymentType),
            pickupTime = orderTime,
            route = toOrderRoute(route),
            entrance = route.entrance,
            fareId = fareId,
            costParams = costParams
        )
    }
}
