/*
 * Returns the last user location held by the location section as a nullable value, read
 * synchronously through a result use case.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.usecase.base.UseCase

class GetLastUserLocationUseCase(private val dataSection: DataSource.LocationSection) : UseCase.ResultUseCase<Location?> {
    override fun execute() = dataSection.lastUserLocation
}
