/*
 * Returns the rider's city preferences, calling the repository without the REMOTE_ONLY policy that
 * RemotePreferenceFetcher passes.
 */
package app.userprefs

import app.city2.UserCityPreferences
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class PreferenceFetcher(private val userSection: AppRepository.RiderRepository) {

    fun fetchPreference(): Single<UserCityPreferences> = userSection.getUserCityPreferences()
}
