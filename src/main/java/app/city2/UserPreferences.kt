/*
 * Five required flags for ride reports and promotional content, with a nullable update time.
 */
package app.city2

data class UserPreferences(
    val autosendRideReport: Boolean,
    val showAdvertisement: Boolean,
    val showDiscounts: Boolean,
    val showNews: Boolean,
    val showPartnersOffers: Boolean,
    val updatedAt: Long?
)
