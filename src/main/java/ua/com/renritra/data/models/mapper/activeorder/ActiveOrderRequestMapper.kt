/*
 * Builds an ActiveOrder from the parameters used to create an order. The order gets status
 * "processing", the current time as its creation time, the user id given at construction, a single
 * rider, and a cost copied from the cost parameters with empty currency fields.
 */
package ua.com.renritra.data.models.mapper.activeorder

import java.util.Date

import ua.com.renritra.data.util.model.extractParameters
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.models.order.create.CreateOrderParams

class ActiveOrderRequestMapper(private val uid: String) :
        Mapper<CreateOrderParams, ActiveOrder>() {

    override fun map(from: CreateOrderParams) = from
            .run {
                val cost = costParams.run {
                    ActiveOrderCost(
                            low, high, coefExtraCost,
                            userExtraCost, total, multiplier, 0f,
                            currency = "", currencySymbol = "")
                }

                val rider = rider.run { OrderRider(phone, name) }

                // The label makes the mapper's own uid win over any uid member of the params
                // receiver inside run; driver, vehicle and the other unknown slots start as null.
                ActiveOrder(extractParameters(),
                        this@ActiveOrderRequestMapper.uid, "processing", Date(),
                        null, null, null, null, null,
                        arrayListOf(rider), cost, null, null, paymentMethod.paymentMethodId)
            }

}
