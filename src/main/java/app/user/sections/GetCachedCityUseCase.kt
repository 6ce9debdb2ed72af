package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class GetCachedCityUseCase(
    private val userSection: AppRepository.RiderRepository
) {

    /**
     * Returns the rider's selected city, as the city lookup yields it.
     */
    fun getCity() = userSection.getSelectedCity()
}
