/*
 * Returns the user data section's city list as a Single, always requesting it with
 * DataFetchingPolicy.REMOTE_ONLY instead of letting the caller pick a policy.
 */
package ua.com.renritra.domain.usecase.launch

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class GetCitiesRemoteOnlyUseCase(
        private val dataSection: DataSource.UserDataSection
) : UseCase.SingleUseCase<List<City>> {

    override fun execute(): Single<List<City>> = dataSection.getCityList(DataFetchingPolicy.REMOTE_ONLY)
}
