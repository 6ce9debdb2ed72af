/*
 * Exposes the create-order section's route points observable as a use case; execute returns it
 * without transforming it, so subscribers see each DataWrapper whose Route may be null.
 */
package ua.com.renritra.domain.usecase.map

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.usecase.base.UseCase

class SubscribeRoutePointsUpdateUseCase(private val dataSection: DataSource.CreateOrderSection) :
    UseCase.ObservableUseCase<DataWrapper<Route?>> {

  override fun execute(): Observable<DataWrapper<Route?>> = dataSection.routePointsObservable
}
