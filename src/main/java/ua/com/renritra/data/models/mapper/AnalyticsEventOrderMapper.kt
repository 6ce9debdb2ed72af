package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.models.AnalyticsOrder
import ua.com.renritra.data.util.buildStringFromList
import ua.com.renritra.data.util.model.extractAddConditionNames
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.util.getFullAddress

class AnalyticsEventOrderMapper(
    private val phone: String,
    private val paymentType: String,
    private val currency: String
) : Mapper<CreateOrderParams, AnalyticsOrder>() {

    /**
     * The inner with makes carType, total, pickupTime and userExtraCost come from costParams.
     */
    override fun map(from: CreateOrderParams): AnalyticsOrder = with(from) {
        with(costParams) {
            AnalyticsOrder(
                waypointsCount = route.getRoutePoints().size,
                paymentType = paymentType,
                who = if (phone.replace(" ", "") == from.rider.phone) "Me" else "Other Person",
                hasEntrance = route.entrance > 0,
                hasTimeToFilter = pickupTime != null,
                details = carType,
                filters = buildStringFromList(from.additionalConditions.extractAddConditionNames()),
                hasComment = route.comment.isNotEmpty(),
                hasExtraCost = userExtraCost > 0,
                extraCostValue = userExtraCost,
                price = total,
                currency = currency,
                originAddress = route.getRoutePoints().firstOrNull()?.fullAddress ?: "",
                destinationAddress = route.getRoutePoints().lastOrNull()?.fullAddress ?: "",
                cityId = route.getRoutePoints().firstOrNull()?.getCityId() ?: 1
            )
        }
    }
}
