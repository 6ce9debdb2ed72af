/*
 * Turns a delivery order into an analytics record for a cancellation, carrying the cancel reason
 * given at construction. Payment type, cost, currency, the first and last route addresses and the
 * first point's city are read from the order, and every other record field gets a fixed
 * placeholder.
 */
package app.mapper3

import app.analytics.AnalyticsOrder
import app.order.model.DeliveryActiveOrder
import app.util.formatFullAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class CancelReasonMapper(private val cancelReason: String) : BaseMapper<DeliveryActiveOrder, AnalyticsOrder>() {
    override fun map(from: DeliveryActiveOrder): AnalyticsOrder {
        val orderParam = from.parameters;

        val category = orderParam.paymentMethod?.paymentType ?: ""
        val tripCost = from.cost?.totalCost ?: 0.0f;
        val tripCostCurrency = from.cost?.currency ?: ""
        val route = orderParam.route;
        // Origin and destination are the first and last route points, so a one-point route gives
        // the same address for both, and a missing route gives empty strings.
        val fromAddress = route?.routePoints?.firstOrNull()?.let { it.formatFullAddress() } ?: ""
        val toAddress = route?.routePoints?.lastOrNull()?.let { it.formatFullAddress() } ?: ""
        val city = route?.routePoints?.firstOrNull()?.cityId ?: 1;

        return AnalyticsOrder(0, category, "", false, false, "", "", false, false, 0.0, tripCost, tripCostCurrency, fromAddress, toAddress, city, cancelReason);
    }
}
