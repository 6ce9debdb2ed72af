/*
 * Converts the parameters of an order being created into an AnalyticsOrder event, adding the
 * phone, payment type and currency given at construction. Each flag is derived from a field of the
 * params, and the start and finish addresses come from the first and last route points.
 */
package mapper

import app.analytics.AnalyticsOrder
import app.order.util.OrderListUtils
import app.text.StringLists.join
import app.util.formatFullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.CreateOrderParams

class CreateOrderInfoMapper(private val phone: String, private val paymentType: String, private val currency: String) : BaseMapper<CreateOrderParams, AnalyticsOrder>() {

    override fun map(from: CreateOrderParams): AnalyticsOrder {
        val stopsCount = from.route.routePoints.size

        // Spaces are stripped from the constructor phone only, so "12 34" matches a rider phone
        // "1234" but not "12 34". The rider's phone is compared as is.
        val whoICalls = if (phone.replace(" ", "") == from.rider.phone) "Me" else "Other Person"
        val isStopSpecified = from.route.entrance > 0
        val isTimeSpecified = from.pickupTime != null
        val tariffType = from.carType
        val additionalConditions = join(OrderListUtils.mapToStrings(from.additionalConditions))
        val isEstimate = from.route.comment.isNotEmpty()
        val isTips = from.costParams.userExtraCost > 0f
        val amountTips = from.costParams.userExtraCost.toDouble()
        val orderCost = from.costParams.total

        val start = from.route.routePoints.firstOrNull()
        val startAddress = start?.let { it.formatFullAddress() } ?: ""
        // With no route points both addresses are empty strings and the city id falls back to 1.
        val fromAddressId = start?.cityId ?: 1

        val finishAddress = from.route.routePoints.lastOrNull()?.let { it.formatFullAddress() } ?: ""

        return AnalyticsOrder(stopsCount, paymentType, whoICalls, isStopSpecified, isTimeSpecified,
                tariffType, additionalConditions, isEstimate, isTips, amountTips, orderCost, currency,
                startAddress, finishAddress, fromAddressId)
    }

}
