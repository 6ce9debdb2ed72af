/*
 * Passes the delivery flow's order updates through unchanged as DataWrapper routes, the delivery
 * counterpart of ObserveDataStreamUseCase.
 */
package app.geo2

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Observable
import app.order4.Route
import resource.DataWrapper

class ObserveDeliveryDataStreamUseCase(private val dataSection: DeliveryComponent.OrderFlow) {

    fun observeDataStream(): Observable<DataWrapper<Route>> {
        return dataSection.getOrderUpdates()
    }
}
