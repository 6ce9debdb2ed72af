/*
 * Returns the city list synchronously from the user data section's cache accessor, as a result use
 * case rather than a Single.
 */
package ua.com.renritra.domain.usecase.map

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class GetCitiesUseCase(private val dataSection: DataSource.UserDataSection) : UseCase.ResultUseCase<List<City>> {

    override fun execute() = dataSection.getAllCitiesListCache()
}
