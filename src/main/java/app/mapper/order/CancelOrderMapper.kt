package app.mapper.order

import app.analytics.AnalyticsOrder
import ua.com.renritra.domain.util.fullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * Only payment type, cost, currency, route ends and city are taken from the order; every other
 * field is a fixed default.
 */
class CancelOrderMapper(private val cancelReason: String) :
    BaseMapper<RideHailingActiveOrder, AnalyticsOrder>() {

    override fun map(from: RideHailingActiveOrder): AnalyticsOrder =
        AnalyticsOrder(
            0,
            from.parameters.paymentMethod?.paymentType ?: "",
            "",
            false,
            false,
            "",
            "",
            false,
            false,
            0.0,
            from.cost?.totalCost ?: 0f,
            from.cost?.currency ?: "",
            from.parameters.route?.points?.firstOrNull()?.fullAddress ?: "",
            from.parameters.route?.points?.lastOrNull()?.fullAddress ?: "",
            from.parameters.route?.points?.firstOrNull()?.cityId ?: 1,
            cancelReason
        )
}
