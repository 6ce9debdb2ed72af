/*
 * Converts a UI order request into the domain's order-creation parameters, merging per-request
 * data with the service id, fare id and additional conditions fixed when the mapper is built.
 * Rider, payment, route, timing and cost values are read from the request, and missing optional
 * parts fall back to empty strings, zero costs or defaults.
 */
package order.mapper

import app.mapper.toProductParams
import app.mapping.toOrderModel
import app.order.ui.OrderRequest
import app.order.ui.Rider
import app.ride.AddCondition
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.CostParams
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.PaymentMethod
import ua.com.renritra.domain.models.order.create.RiderParams

class CreateOrderParamsMapper(
    private val serviceId: Int,
    private val fareId: String,
    private val addConditions: List<@JvmSuppressWildcards AddCondition>
) : BaseMapper<OrderRequest, CreateOrderParams>() {
    override fun map(from: OrderRequest): CreateOrderParams {
        // A null rider yields an empty name and phone and counts as the current rider, since null
        // never equals WHO_RIDES_SOMEBODY.
        val riderParams = with(from.rider) {
            RiderParams(
                name = this?.name.orEmpty(),
                phone = buildRiderName(this),
                isCurrentRider = this?.type != Rider.RiderType.WHO_RIDES_SOMEBODY
            )
        }

        // Without orderCost, every cost is 0.0 but multiplier is 1.0, so scaling leaves amounts
        // unchanged.
        return CreateOrderParams(
            rider = riderParams,
            corporateReason = extractTariffCode(from),
            additionalConditions = addConditions,
            productConditions = from.productCondition.toProductParams(),
            carType = extractPaymentType(from),
            paymentMethod = PaymentMethod(paymentType = from.paymentMethod.paymentType, paymentMethodId = from.paymentMethod.id.orEmpty()),
            // order time converted to epoch seconds
            pickupTime = from.orderTime.orderTime?.time?.div(1000),
            route = from.toOrderModel(serviceId),
            fareId = fareId,
            costParams = CostParams(
                low = from.orderCost?.costLow ?: 0.0f,
                high = from.orderCost?.costHigh ?: 0.0f,
                coefExtraCost = from.orderCost?.initialExtraCost ?: 0.0f,
                userExtraCost = from.orderCost?.extraCost ?: 0.0f,
                multiplier = from.orderCost?.multiplier ?: 1.0f
            ),
            entrance = from.entrance
        )
    }

    /**
     * Joins dial code and number with no separator, for example "+1" and "5550100" become
     * "+15550100".
     */
    private fun buildRiderName(rider: Rider?): String = rider?.let { it.dialCode + it.phoneNumber }.orEmpty()
    private fun extractTariffCode(from: OrderRequest): String? = from.rider?.corporate?.tripPurpose
    /**
     * Falls back to "standard" when no car class is selected or its type is null.
     */
    private fun extractPaymentType(from: OrderRequest): String = from.selectedCarClass?.carClassType ?: "standard"
}
