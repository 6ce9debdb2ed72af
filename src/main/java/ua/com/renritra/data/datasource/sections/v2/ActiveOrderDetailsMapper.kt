/*
 * Adapts order-details gateway responses to OrderDetails for RxJava mapping, building a new
 * OrderDetailsResponseMapper on each call; getActiveOrderRequest in ActiveOrderRepository uses it.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import ua.com.renritra.data.models.mapper.activeorder.gateway.OrderDetailsResponseMapper
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse

@Suppress("ClassNaming")
internal object ActiveOrderDetailsMapper : Function<OrderDetailsResponse, OrderDetails> {
    override fun apply(it: OrderDetailsResponse) =
        OrderDetailsResponseMapper().map(it)
}
