/*
 * Turns a single marketing opt-in flag on or off by reading the current user preferences and
 * saving an updated copy. UpdateType picks which of the three flags changes.
 */
package app.userprefs

import app.city2.UserPreferences
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class ReportPreferenceUpdater(
    private val dataSection: AppRepository.RiderRepository
) {
    enum class UpdateType {
        DISCOUNTS, NEWS, PARTNERS_OFFERS
    }

    data class Param(val value: Boolean, val type: UpdateType)

    fun updatePreference(param: Param): Completable {
        /**
         * The save runs inside doOnSuccess, so the Completable completes only after it; a failed
         * read skips the save.
         */
        return dataSection.getUserPreferences().doOnSuccess { preference ->
            saveUserPreferences(preference, param)
        }.ignoreElement()
    }

    private fun saveUserPreferences(
        preference: UserPreferences,
        param: Param
    ) {
        // One flag changes per call: Param(false, NEWS) saves a copy with showNews = false and
        // keeps showDiscounts and showPartnersOffers as they were.
        val updated = when (param.type) {
            UpdateType.DISCOUNTS -> preference.copy(showDiscounts = param.value)
            UpdateType.NEWS -> preference.copy(showNews = param.value)
            UpdateType.PARTNERS_OFFERS -> preference.copy(showPartnersOffers = param.value)
        }
        dataSection.setUserPreferences(updated)
    }
}
