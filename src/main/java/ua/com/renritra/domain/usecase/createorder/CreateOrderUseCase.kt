/*
 * Creates an order through the data source and returns it once it has been filled in. Calling
 * execute fires an analytics event, then asks the data source to create the order. The creation
 * result is stamped with the current user as its creator. Finally, the use case logs the order and
 * starts the active-order observer before emitting that order.
 */
package ua.com.renritra.domain.usecase.createorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import app.order4.Route
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.usecase.base.UseCase

class CreateOrderUseCase(
        private val dataSource: DataSource,
        private val evrivelLog: EvrivelLog)
    : UseCase.SingleUseCaseWithParams<CreateOrderParams, ActiveOrder> {

    override fun execute(param: CreateOrderParams): Single<ActiveOrder> {
        // The analytics event is subscribed at once and on its own, so it fires when execute is
        // called rather than when the returned Single is subscribed.
        dataSource.analyticsSection().createOrderEvent(param).subscribe()
        return dataSource.createOrderSection().createOrder(param)
                .flatMap { order -> fillCreator(order) }
                .map { order -> onActiveOrderCreated(order, param) }
    }

    private fun fillCreator(order: ActiveOrder): Single<ActiveOrder> =
            dataSource.userSection().getMe()
                    .map(CreatedByMapper(order))

    private fun onActiveOrderCreated(order: ActiveOrder, params: CreateOrderParams): ActiveOrder {
        evrivelLog.log("ACTIVE ORDER: onActiveOrderCreated, UID=${order.UID}")
        // This side effect inside map runs only after both order creation and the creator lookup
        // have succeeded.
        dataSource.activeOrderSection()
                .startActiveOrderObserverOnOrderCreated(order.copyOrderWithRoute(params.route))
        return order
    }

    // The observer gets a copy carrying the route from the creation params
    private fun ActiveOrder.copyOrderWithRoute(route: Route): ActiveOrder =
            copy(parameters = parameters.copy(route = route))

}
