/*
 * Flattens order creation params and their cost params into one analytics event. The caller's
 * phone, payment type and currency are fixed at construction and copied into every event.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.models.AnalyticsOrder
import ua.com.renritra.data.util.buildStringFromList
import ua.com.renritra.data.util.model.extractAddConditionNames
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import app.util.formatFullAddress

class AnalyticsEventOrderMapper(
    private val phone: String,
    private val paymentType: String,
    private val currency: String
) : Mapper<CreateOrderParams, AnalyticsOrder>() {

    override fun map(from: CreateOrderParams): AnalyticsOrder = with(from) {
        // Unqualified names resolve against costParams before from, so rider and additional
        // conditions are read through from explicitly.
        with(costParams) {
            // Spaces are stripped from the stored phone before comparing it with the rider's
            // phone, and a match gives "Me". Any positive extra cost marks the price as changed.
            // With no route points, start and finish are blank and the city id is 1.
            AnalyticsOrder(
                routePoints = route.routePoints.size,
                paymentType = paymentType,
                evvaRia = if (phone.replace(" ", "") == from.rider.phone) "Me" else "Other Person",
                entrance = route.entrance > 0,
                plannedTrip = pickupTime != null,
                classAuto = carType,
                services = buildStringFromList(extractAddConditionNames(from.additionalConditions).toMutableList()),
                comment = route.comment.isNotEmpty(),
                priceChanged = userExtraCost > 0,
                priceChangeAmount = userExtraCost.toDouble(),
                cost = total,
                currency = currency,
                routeStart = route.routePoints.firstOrNull()?.formatFullAddress() ?: "",
                routeFinish = route.routePoints.lastOrNull()?.formatFullAddress() ?: "",
                cityId = route.routePoints.firstOrNull()?.cityId ?: 1
            )
        }
    }
}
