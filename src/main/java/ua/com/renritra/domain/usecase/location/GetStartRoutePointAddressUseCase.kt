/*
 * Returns the route section's start point as a Single of DataWrapper<Address>, passing the wrapper
 * through so callers handle its contents themselves.
 */
package ua.com.renritra.domain.usecase.location

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import resource.DataWrapper
import ua.com.renritra.domain.usecase.base.UseCase

class GetStartRoutePointAddressUseCase(
        private val dataSection: DataSource.RouteSection
) : UseCase.SingleUseCase<DataWrapper<Address>>{

    override fun execute(): Single<DataWrapper<Address>> = dataSection.getStartRoutePoint()
}
