/*
 * Builds a fare-estimate request from order cost parameters. Conditions and route points are
 * converted one to one and coordinates are rounded. The two constructor flags adjust the payment
 * method and selected options.
 */
package mapper

import app.payments.PaymentMethods
import app.ride.support.formatAddress
import ua.com.renritra.domain.util.roundTo
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.DiscountPaymentMethod
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.PointFareEstimates
import ua.com.renritra.domain.models.order.create.RideCondition
import ua.com.renritra.domain.models.order.create.RouteFareEstimates
import ua.com.renritra.domain.models.order.create.SelectedOptions

/**
 * omitOptions drops the car type and user extra cost from the request, and forceEstimate is sent
 * as lowQualityNetwork.
 */
class FareEstimatesRequestMapper(
        private val omitOptions: Boolean, private val forceEstimate: Boolean
) : BaseMapper<OrderCostParams, FareEstimatesRequest>() {

    /**
     * For Google Pay the payment method id is left null, so only the payment type identifies it;
     * any other type sends its id.
     */
    private fun paymentMethod(orderCostParams: OrderCostParams): String? {
        return if (PaymentMethods.isGooglePay(orderCostParams.paymentMethod.paymentType)) {
            null
        } else {
            orderCostParams.paymentMethod.id
        }
    }

    private fun selectedOptions(estimate: OrderCostParams): SelectedOptions? =
            if (omitOptions) {
                null
            } else SelectedOptions(estimate.carType, estimate.userExtraCost)

    override fun map(from: OrderCostParams): FareEstimatesRequest {
        val offerId = from.fareId
        val startTime = from.pickupTime
        val conditions = from.additionalConditions.map { RideCondition(it.code, it.comment) }
        // Route points keep their order, coordinates go through roundTo, and a null formatted
        // address becomes an empty string.
        val waypoints = from.route.routePoints.map {
            PointFareEstimates(
                    it.lat.roundTo(),
                    it.lng.roundTo(),
                    it.formatAddress().orEmpty()
            )
        }
        val points = RouteFareEstimates(waypoints)
        val paymentMethod = DiscountPaymentMethod(paymentMethod(from), from.paymentMethod.paymentType)
        val selectedOptions = selectedOptions(from)
        val includeRouteInfo = from.includeRouteInfo

        return FareEstimatesRequest(
                offerId,
                startTime,
                conditions,
                points,
                paymentMethod,
                selectedOptions,
                includeRouteInfo = includeRouteInfo,
                lowQualityNetwork = forceEstimate
        )
    }
}
