/*
 * Returns the route estimate facade's single-shot address list, read from its routeEstimatesList
 * property on every call.
 */
package data.location

import address.Address2
import resource.DataWrapper
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class RouteHistorySource(private val dataSection: OrderFacade.RouteEstimateApi) {
    fun observeRouteHistory(): Single<DataWrapper<Address2>> = dataSection.routeEstimatesList
}
