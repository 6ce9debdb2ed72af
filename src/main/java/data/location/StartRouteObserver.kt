/*
 * Relays the route estimate stream but drops emissions equal to the one just before them.
 */
package data.location

import address.Address2
import resource.DataWrapper
import io.reactivex.rxjava3.core.Observable
import order4.OrderFacade

class StartRouteObserver(private val dataSection: OrderFacade.RouteEstimateApi) {

    /**
     * distinctUntilChanged compares with equals against the previous item only, so the sequence A,
     * A, B, A reaches subscribers as A, B, A.
     */
    fun observeStartRoute(): Observable<DataWrapper<Address2>> =
        dataSection.routeEstimates
            .distinctUntilChanged()
}
