/*
 * Fetches the full city list as a Single from the user data section. It calls the non-cache
 * accessor, unlike GetCitiesUseCase.
 */
package ua.com.renritra.domain.usecase.map

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class GetAllCitiesUseCase(private val dataSection: DataSource.UserDataSection) : UseCase.SingleUseCase<List<City>> {
    override fun execute(): Single<List<City>> = dataSection.getAllCitiesList()
}
