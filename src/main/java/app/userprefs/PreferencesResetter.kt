/*
 * Returns the repository's Completable for clearing local preferences, without adding any steps.
 */
package app.userprefs

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PreferencesResetter(
    private val dataSection: AppRepository.RiderRepository
) {
    fun resetAll(): Completable {
        return dataSection.clearLocalPreferences()
    }
}
