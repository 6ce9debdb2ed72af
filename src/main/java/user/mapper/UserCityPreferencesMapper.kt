/*
 * Copies the city id, update time and preselected ride conditions from the network response into
 * the domain UserCityPreferences, one field at a time, with no transformation.
 */
package user.mapper

import app.city2.UserCityPreferences
import ua.com.renritra.base.data.remote.rest.response.user.UserCityPreferencesResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class UserCityPreferencesMapper : BaseMapper<UserCityPreferencesResponse, UserCityPreferences>() {

    override fun map(from: UserCityPreferencesResponse) = UserCityPreferences(
        cityId = from.cityId,
        updatedAt = from.updatedAt,
        preselectedRideConditions = from.preselectedRideConditions
    )
}
