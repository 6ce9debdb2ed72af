/*
 * Maps one history response item to a history order. Driver, route and discount go through their
 * own mappers, and the remaining fields copy straight across.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.models.mapper.activeorder.DriverHistoryMapper
import ua.com.renritra.data.models.mapper.activeorder.RouteGatewayMapper
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.gateway.OrderHistoryResponseItem
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.usecase.order.ActiveOrderDiscountResponseMapper

class HistoryOrderGatewayMapper(private val countryInfo: CountryInfo) :
    Mapper<OrderHistoryResponseItem, HistoryOrder>() {

    /**
     * Driver and discount stay null when the item lacks them, and the route is passed to
     * RouteGatewayMapper as is. Fresh sub-mappers are created for every item mapped.
     */
    override fun map(from: OrderHistoryResponseItem): HistoryOrder = from.run {

        // Every item gets the same country info and no cancel reason.
        HistoryOrder(
            id = id,
            pickupTime = pickupTime,
            createdAt = createdAt,
            status = status,
            cancelReason = null,
            rating = rating,
            paymentMethod = paymentMethod,
            driver = driver?.let { DriverHistoryMapper().map(it) },
            cost = cost,
            route = RouteGatewayMapper().map(route),
            countryInfo = countryInfo,
            discount = discount?.let { ActiveOrderDiscountResponseMapper().map(it) }
        )

    }
}
