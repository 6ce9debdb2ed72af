/*
 * Picks the title for an address point from whether it starts the route and which city it lies in,
 * using the cached current city and the cached city list.
 */
package app.address.suggest

import app.address.UIAddress
import app.city2.City
import app.payment.model.AppRepository
import app.user.sections.GetCachedCityUseCase

class AddressTitleProvider(
        private val getCachedCityUseCase: GetCachedCityUseCase,
        private val userDataSection: AppRepository.CityRepository
) {

    fun getAddressTitle(param: TitleParam): String {
        // A non-start point gets a city name; a start point gets its own name only when flagged as
        // the center of another city, otherwise an empty title.
        return if (isNotStartRoutePoint(param)) {
            getCityName(param.currentAddressPoint, getCachedCityUseCase.getCity()) ?: ""
        } else if (param.hasAddressType) {
            param.currentAddressPoint?.name ?: ""
        } else ""
    }

    private val TitleParam.hasAddressType: Boolean
        get() {
            return currentAddressPoint?.uiData?.isCenterOfAnotherCity == true
        }

    private fun UIAddress.isDifferentCity(city: City?): Boolean {
        return cityId != city?.id
    }

    private fun isNotStartRoutePoint(param: TitleParam) = !param.isStartRoutePoint

    private fun getCityName(currentAddressPoint: UIAddress?, city: City?): String? {
        return when {
            currentAddressPoint == null -> {
                city?.name
            }

            // If the address city id differs from the cached city's, or no city is cached, the
            // name comes from the cached city list, or is empty if that id is absent.
            currentAddressPoint.isDifferentCity(city) -> {
                getCityName(currentAddressPoint.cityId)
            }

            else -> city?.name
        }
    }

    private fun getCityName(id: Int) =
            userDataSection.getCachedCities().firstOrNull {
                it.id == id
            }?.name ?: ""

    data class TitleParam(
        val isStartRoutePoint: Boolean,
        val currentAddressPoint: UIAddress?,
    )
}
