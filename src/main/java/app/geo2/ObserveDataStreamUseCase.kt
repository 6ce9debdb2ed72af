package app.geo2

import io.reactivex.rxjava3.core.Observable
import ua.com.renritra.domain.models.order.create.Route
import order4.OrderFacade
import resource.DataWrapper

class ObserveDataStreamUseCase(private val dataSection: OrderFacade.OrderCreationApi) {

    /**
     * Passes through order creation route updates wrapped in DataWrapper.
     */
    fun observeDataStream(): Observable<DataWrapper<Route>> {
        return dataSection.observeRoute()
    }
}
