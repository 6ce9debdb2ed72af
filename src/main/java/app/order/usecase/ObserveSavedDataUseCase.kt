/*
 * Exposes getOrderFlowState as a stream of rejected order change request events, with no filtering
 * or mapping added here.
 */
package app.order.usecase

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Observable
import order.socket.events.OrderChangeRequestRejectedEvent

class ObserveSavedDataUseCase(
    private val dataSection: DeliveryComponent.OrderActions
) {
    fun observeData(): Observable<OrderChangeRequestRejectedEvent> {
        return dataSection.getOrderFlowState()
    }
}
