/*
 * Passes a new user location to the location section synchronously, with no filtering, wrapping or
 * thread switch in this use case.
 */
package ua.com.renritra.domain.usecase.location

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.usecase.base.UseCase

class PutUserLocationUseCase(
        private val locationSection: DataSource.LocationSection
) : UseCase.VoidUseCaseWithParams<Location> {

    override fun execute(params: Location) {
        locationSection.onUserLocationChanged(params)
    }
}
