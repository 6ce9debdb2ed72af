/*
 * Builds a request from domain UserPreferences by passing the five flags by position in
 * constructor order. updatedAt is not passed, so the request never carries it.
 */
package user.mapper

import app.city2.UserPreferences
import ua.com.renritra.base.data.remote.rest.request.user.UserPreferencesRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class UserPreferencesRequestMapper : BaseMapper<UserPreferences, UserPreferencesRequest>() {

    override fun map(from: UserPreferences) = UserPreferencesRequest(
        from.autosendRideReport,
        from.showAdvertisement,
        from.showDiscounts,
        from.showNews,
        from.showPartnersOffers
    )
}
