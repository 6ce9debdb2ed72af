package app.mapper6

import app.delivery.CostFare
import app.delivery.DeliveryOrderCostParams
import app.delivery.Distance
import app.delivery.PromoCode
import app.delivery.Route
import app.delivery4.DeliveryFareEstimateResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * City and service are not present in the estimate response, so they are fixed per mapper instance
 * and stamped onto every result: they come with the order params the fare was estimated for.
 */
class OrderParamsMapper(
    private val orderParams: DeliveryOrderCostParams
) : BaseMapper<DeliveryFareEstimateResponse, CostFare>() {

    override fun map(from: DeliveryFareEstimateResponse): CostFare {
        return CostFare(
            fareId = from.fareId,
            cost = mapOrderParams(from),
            debt = from.debt,
            promoCode = mapPromoCode(from),
            route = mapRoute(from)
        )
    }

    /**
     * The total is the response's recommended cost, and the offset over its minimum rides in the
     * last field; nothing is recalculated here, so they need not add up.
     */
    private fun mapOrderParams(response: DeliveryFareEstimateResponse): CostFare.FareCost {
        return orderParams.run {
            CostFare.FareCost(
                extraCost = extraCost,
                initialExtraCost = initialExtraCost,
                isToDoor = toDoor,
                totalCost = response.cost.recommended,
                agreedAmount = agreedAmount,
                cityId = cityId,
                route = route,
                paymentMethod = response.cost.recommended - response.cost.minimum
            )
        }
    }

    /**
     * Returns null when the response has no promo code. The field pairing is taken as-is, so it
     * must be kept in step with the promo code model.
     */
    private fun mapPromoCode(response: DeliveryFareEstimateResponse): PromoCode? {
        return response.promoCode?.run {
            PromoCode(
                id = id,
                percent = amount,
                maxUses = discount,
                minAmount = min,
                maxAmount = max,
                usesLeft = number,
                type = type
            )
        }
    }

    /**
     * City and suburban distances are carried separately and are not summed here.
     */
    private fun mapRoute(response: DeliveryFareEstimateResponse): Route {
        return response.run {
            Route(
                distance = Distance(route.distance.city, route.distance.suburban),
                duration = route.durationSeconds,
                overviewPolyline = route.overviewPolyline
            )
        }
    }

}
