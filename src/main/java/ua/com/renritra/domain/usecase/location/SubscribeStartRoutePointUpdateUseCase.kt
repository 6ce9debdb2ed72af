/*
 * Returns the route section's start point stream as an Observable of DataWrapper<Address>, the
 * ongoing counterpart of the one-shot Single from GetStartRoutePointAddressUseCase.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Observable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import resource.DataWrapper
import ua.com.renritra.domain.usecase.base.UseCase

class SubscribeStartRoutePointUpdateUseCase(
        private val dataSection: DataSource.RouteSection
) : UseCase.ObservableUseCase<DataWrapper<Address>>{

    override fun execute(): Observable<DataWrapper<Address>> = dataSection.getStartRoutePointObservable()
}
