/*
 * Passes the order-creation route stream through unchanged, each emission wrapped in DataWrapper,
 * with no filtering or mapping.
 */
package app.geo2

import io.reactivex.rxjava3.core.Observable
import app.order4.Route
import order4.OrderFacade
import resource.DataWrapper

class ObserveDataStreamUseCase(private val dataSection: OrderFacade.OrderCreationApi) {

    fun observeDataStream(): Observable<DataWrapper<Route>> {
        return dataSection.observeRoute()
    }
}
