package app.mapper6

import app.delivery.Cost
import app.delivery.CostFare
import app.delivery.PromoCode
import app.delivery.Route
import app.delivery.RouteLocation
import app.delivery4.DeliveryFareEstimateResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * City and service are not present in the estimate response, so they are fixed per mapper instance
 * and stamped onto every result.
 */
class OrderParamsMapper(
    private val cityId: Int,
    private val serviceId: Int
) : BaseMapper<DeliveryFareEstimateResponse, CostFare>() {

    override fun map(from: DeliveryFareEstimateResponse): CostFare {
        return CostFare(
            creationId = from.fareId,
            orderParams = mapOrderParams(from),
            debt = from.debt,
            promoCode = mapPromoCode(from),
            route = mapRoute(from)
        )
    }

    /**
     * Total, base and discount amounts come straight from the response cost; nothing is
     * recalculated here, so they need not add up.
     */
    private fun mapOrderParams(response: DeliveryFareEstimateResponse): Cost {
        return response.run {
            Cost(
                serviceId = serviceId,
                price = cost.totalAmount,
                cityId = cityId,
                priceNoDiscount = cost.baseAmount,
                descountAmount = cost.discountAmount,
                exchangeRate = cost.exchangeRate,
                currency = currency,
                currencySymbol = currencySymbol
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
                maxPrize = id,
                prize = amount,
                rate = discount,
                id = max,
                name = min,
                text = number,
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
                location = RouteLocation(route.distance.city, route.distance.suburban),
                points = route.points,
                polyline = route.overviewPolyline
            )
        }
    }

}
