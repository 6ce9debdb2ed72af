/*
 * Turns the server's create-order response into an ActiveOrder by mapping the original
 * CreateOrderParams with the id from the response; it is used as an RxJava map step after order
 * creation.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.functions.Function
import ua.com.renritra.data.models.mapper.activeorder.ActiveOrderRequestMapper
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.OrderResponseDetails

internal class ActiveOrderFromResponseMapper(private val order: CreateOrderParams) : Function<OrderResponseDetails, ActiveOrder> {

    override fun apply(it: OrderResponseDetails) = ActiveOrderRequestMapper(it.id).map(order)
}
