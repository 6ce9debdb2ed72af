/*
 * Defers updating the start route point in two sections until the returned Completable is
 * subscribed.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class PutStartRoutePointUseCase(
        private val routeSection: DataSource.RouteSection,
        private val createOrderSection: DataSource.CreateOrderSection
) : UseCase.CompletableUseCaseWithParams<Address> {

    override fun execute(param: Address): Completable = Completable.fromAction {
        // The create-order section is updated before the route section; if this first call throws,
        // the second never runs.
        createOrderSection.onStartRoutePointUpdated(param)
        routeSection.onStartRoutePointUpdated(param)
    }!!
}
