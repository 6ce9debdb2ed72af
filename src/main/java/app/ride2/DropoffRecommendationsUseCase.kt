/*
 * Fetches dropoff recommendations for a location unless the rider state marks recommendations as
 * disabled.
 */
package app.ride2

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.address.DropoffRecommendation
import ua.com.renritra.domain.models.location.Location

class DropoffRecommendationsUseCase(
        private val addressSection: OrderFacade.DropoffRecommendationApi,
        private val userSection: AppRepository.RiderRepository
) {

    data class DropoffParam(val location: Location)

    fun loadDropoffRecommendations(param: DropoffParam): Single<List<DropoffRecommendation>> {
        val location = param.location
        /**
         * When recommendations are disabled, an empty list is emitted at once and the API is not
         * called. Otherwise the latitude and longitude are passed to the API unchanged.
         */
        return if(userSection.getRiderState().isRecommendationsDisabled()) Single.just(emptyList())
        else addressSection.getDropoffRecommendations(location.latitude, location.longitude)
    }

}
