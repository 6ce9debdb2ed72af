/*
 * Exposes the user section's stream of the user's city wrapped in DataWrapper, passing it through
 * unchanged so subscribers get every emitted update.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class GetUserCityUseCase(
        private val userSection: DataSource.UserSection
) : UseCase.ObservableUseCase<DataWrapper<City>> {

    override fun execute() = userSection.getUserCityObservable()

}
