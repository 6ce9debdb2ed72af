/*
 * Flattens an active order into an analytics record. It takes the payment type and total cost from
 * the order, the currency from the injected country info, and the addresses of the first and last
 * route points. It adds the start point's city and the cancel reason given at construction.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.data.models.AnalyticsOrder
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.ActiveOrder
import app.util.formatFullAddress

class ActiveOrderEventOrderMapper(
        private val cancelReason: String = "",
        private val countryInfo: CountryInfo) : Mapper<ActiveOrder, AnalyticsOrder>() {
    override fun map(from: ActiveOrder): AnalyticsOrder {
        val paymentType = from.parameters.paymentMethod?.paymentType ?: ""
        val totalCost = from.cost?.totalCost ?: 0.0f
        val currency = countryInfo.currencyCode
        val addressFrom = from.parameters.route?.routePoints?.firstOrNull()?.let { it.formatFullAddress() } ?: ""
        val addressTo = from.parameters.route?.routePoints?.lastOrNull()?.let { it.formatFullAddress() } ?: ""
        // When the route or its points are missing, the city id falls back to 1, the addresses
        // become empty strings, the payment type becomes empty and the cost becomes 0.
        val cityId = from.parameters.route?.routePoints?.firstOrNull()?.cityId ?: 1
        return AnalyticsOrder(0, paymentType, "", false, false, "", "", false, false, 0.0,
                totalCost, currency,
                addressFrom, addressTo, cityId, cancelReason)
    }
}
