/*
 * Contract for order cost calculation. Callers request a calculation with OrderCostParams or force
 * an update, and results arrive as Resource<OrderCostFares> on costObservable. clearData comes
 * from DataClearable.
 */
package ua.com.renritra.domain.contract

import io.reactivex.Observable
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.domain.models.order.create.OrderCostParams

interface ICostCalculator : DataClearable {

    val fareId: String

    fun costObservable(): Observable<Resource<OrderCostFares>>

    fun requestCostCalculation(order: OrderCostParams)

    fun forceUpdate()
}
