/*
 * Copies the response's is-prefixed preference flags into the domain UserPreferences under
 * unprefixed names, together with updatedAt. Each value passes through unchanged.
 */
package user.mapper

import app.city2.UserPreferences
import ua.com.renritra.base.data.remote.rest.response.user.UserPreferencesResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class UserPreferencesMapper : BaseMapper<UserPreferencesResponse, UserPreferences>() {

    override fun map(from: UserPreferencesResponse) = UserPreferences(
        autosendRideReport = from.isAutosendRideReport,
        showAdvertisement = from.isShowAdvertisement,
        showDiscounts = from.isShowDiscounts,
        showNews = from.isShowNews,
        showPartnersOffers = from.isShowPartnersOffers,
        updatedAt = from.updatedAt
    )
}
