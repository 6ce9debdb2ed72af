/*
 * Exposes the active-order API's stream of order change-request rejection events as an Observable.
 */
package app.usecases.order

import order.socket.events.OrderChangeRequestRejectedEvent
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade

class PaymentMethodsUseCase(
    private val dataSection: OrderFacade.OrderActiveApi
) {
    fun getPaymentMethods(): Observable<OrderChangeRequestRejectedEvent> =
        dataSection.observeChangeRequestRejections()
}
