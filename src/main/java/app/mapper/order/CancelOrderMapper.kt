/*
 * Builds an analytics order record for a cancelled ride from its active order and the cancel
 * reason given at construction. Only payment type, total cost, currency, the first and last route
 * addresses, city id and the reason come from input; every other field is a fixed zero, empty or
 * false value.
 */
package app.mapper.order

import app.analytics.AnalyticsOrder
import app.util.formatFullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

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
            from.parameters.route?.routePoints?.firstOrNull()?.formatFullAddress() ?: "",
            from.parameters.route?.routePoints?.lastOrNull()?.formatFullAddress() ?: "",
            from.parameters.route?.routePoints?.firstOrNull()?.cityId ?: 1,
            cancelReason
        )
}
