/*
 * Returns the city cached in the user section directly, without Rx, as a nullable City that
 * callers must null-check.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class GetCachedCityUseCase(private val userSection: DataSource.UserSection)
    : UseCase.ResultUseCase<City?> {

    override fun execute() = userSection.getCachedCity()

}
