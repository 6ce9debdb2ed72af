/*
 * Builds the request parameters for a cost estimate from the UI order form, combined with a city
 * id and fare id given at construction. map gathers the rider, the merged services, product
 * conditions, car type, payment method, route and pickup time through private helpers and the
 * shared getProductCondition and extractRoute extensions, then packs them into one
 * OrderCostParams.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import app.ride.AddCondition
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.mapper.wallet.PaymentMethodMapper
import ua.com.renritra.util.extractRoute
import ua.com.renritra.data.models.mapper.activeorder.toOrderRoute

class OrderCostParamsMapper(
    private val cityId: Int,
    private val fareId: String
) : Mapper<UIOrderRequest, OrderCostParams>() {

    /**
     * Joins dial code and number with no separator, so "+1" and "5551234" give "+15551234"; a
     * missing rider gives an empty string.
     */
    private fun formatRiderPhone(rider: UIRider?): String {
        return if (rider != null) "${rider.dialCode}${rider.phoneNumber}" else ""
    }

    private fun buildRider(request: UIOrderRequest): OrderRider {
        return OrderRider(
            formatRiderPhone(request.rider),
            request.rider?.name ?: ""
        )
    }

    /**
     * Additional services come first, then extra services, in one list; entries that appear in
     * both lists are kept twice.
     */
    private fun buildAddConditions(request: UIOrderRequest): List<AddCondition> {
        return AddConditionsMapper().reverseMapList(request.additionalServices)
            .toMutableList()
            .also {
                it.addAll(AddConditionsMapper().reverseMapList(request.extraServices))
            }
    }

    /**
     * A request with no car class chosen falls back to "standard".
     */
    private fun resolveCarClassType(request: UIOrderRequest): String {
        return request.carClass?.carClassType ?: "standard"
    }

    // A negative user extra cost falls back to the coefficient-based extra cost
    private fun resolveExtraCost(request: UIOrderRequest): Float {
        val userExtraCost = request.orderCost?.userExtraCost ?: 0f
        // For example, a userExtraCost of -1 with a coefExtraCost of 15 sends 15, and a missing
        // orderCost sends 0.
        return if (userExtraCost < 0) request.orderCost?.coefExtraCost ?: 0f else userExtraCost
    }

    override fun map(from: UIOrderRequest): OrderCostParams {
        val rider = buildRider(from)
        val addConditions = buildAddConditions(from)
        val productCondition = from.productCondition.getProductCondition()
        val carClassType = resolveCarClassType(from)
        val paymentMethod = PaymentMethodMapper.reverseMap(from.paymentMethod)
        // The route is extracted using the city id given at construction, then converted by
        // toOrderRoute when the params are built.
        val route = from.extractRoute(cityId)
        // Order time in epoch seconds
        val orderTime = from.orderTime.orderTime?.time?.div(1000)
        val costMultiplier = from.orderCost?.multiplier
        val extraCost = resolveExtraCost(from)
        val coefExtraCost = from.orderCost?.coefExtraCost
        return OrderCostParams(
            rider = rider,
            additionalConditions = addConditions,
            productConditions = productCondition,
            carType = carClassType,
            paymentMethod = paymentMethod,
            userExtraCost = extraCost,
            costMultiplier = costMultiplier,
            pickupTime = orderTime,
            route = toOrderRoute(route),
            fareId = fareId,
            coefExtraCost = coefExtraCost,
            costChanged = from.costChanged,
            forceResetExtraCost = from.forceResetExtraCost
        )
    }
}
