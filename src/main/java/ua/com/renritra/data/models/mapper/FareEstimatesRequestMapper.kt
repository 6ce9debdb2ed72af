/*
 * Converts order cost params into a fare estimate request. lastParams, fixed at construction,
 * decides whether the car type and extra cost are sent as selected options. Route points get
 * rounded coordinates and a name chosen by address type. The payment method id is dropped for
 * Google Pay, and the network is always reported as not low quality.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.domain.models.Address
import app.ride.support.formatAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.create.DiscountPaymentMethod
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.PointFareEstimates
import ua.com.renritra.domain.models.order.create.RideCondition
import ua.com.renritra.domain.models.order.create.RouteFareEstimates
import ua.com.renritra.domain.models.order.create.SelectedOptions
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.util.fullAddress
import ua.com.renritra.domain.util.roundTo

class FareEstimatesRequestMapper(val lastParams: OrderCostParams?) :
    Mapper<OrderCostParams, FareEstimatesRequest>() {

    /**
     * Options are sent only when earlier params exist and the new params do not force an extra
     * cost reset. The values come from the new params, not the earlier ones.
     */
    private fun createSelectedOptions(
        params: OrderCostParams,
        params1: OrderCostParams?
    ): SelectedOptions? {
        return if (params1 != null && !params.forceResetExtraCost) {
            SelectedOptions(params.carType, params.userExtraCost)
        } else {
            null
        }
    }

    override fun map(from: OrderCostParams) = with(from) {

        FareEstimatesRequest(
            fareId = fareId,
            pickupTime = pickupTime,
            rideConditions = additionalConditions.map {
                RideCondition(it.code, it.comment)
            },
            route = RouteFareEstimates(
                route.routePoints.map {
                    PointFareEstimates(
                        lat = (it.lat).roundTo(),
                        lng = (it.lng).roundTo(),
                        name = it.formatAddress().orEmpty()
                    )
                }
            ),
            paymentMethod = DiscountPaymentMethod(
                getPaymentMethodId(from),
                from.paymentMethod.paymentType
            ),
            selectedOptions = createSelectedOptions(from, lastParams),
            includeRouteInfo = includeRouteInfo,
            lowQualityNetwork = false
        )
    }

    /**
     * Google Pay payments send a null id alongside their payment type.
     */
    private fun getPaymentMethodId(params: OrderCostParams): String? {
        return if (PaymentTypes.isGooglePayPayment(params.paymentMethod.paymentType)) {
            null
        } else {
            params.paymentMethod.id
        }
    }

    /**
     * Geocoded addresses use getAddressName, and any other aType uses fullAddress.
     */
    private fun Address.formatAddress(): String? = when (aType) {
        "geocode" -> getAddressName()
        else -> fullAddress
    }

    /**
     * Starts from originalName. A place with a name uses that name. A non-place with a house
     * number gets "name, houseNumber", e.g. "Main St, 5". Otherwise an empty or null originalName
     * falls back to fullAddress.
     */
    private fun Address.getAddressName(): String? {

        var originalName: String? = originalName

        // A local copy lets the null check on name smart-cast.
        val name = name

        if (isPlace && name != null) {
            originalName = name

        } else if (!isPlace && !houseNumber.isNullOrEmpty()) {
            originalName = "$name, $houseNumber"

        } else if (originalName.isNullOrEmpty()) {
            originalName = fullAddress
        }
        return originalName
    }
}
