package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class GetCachedCityUseCase(
    private val userSection: AppRepository.RiderRepository
) {

    /**
     * Returns whatever getCity yields; the name says card but the source is the city lookup.
     */
    fun getCard() = userSection.getSelectedCity()
}
