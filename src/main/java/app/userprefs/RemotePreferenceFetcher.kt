/*
 * Loads the rider's city preferences with CachePolicy.REMOTE_ONLY, the policy PreferenceFetcher
 * leaves out; the Single comes straight from the repository.
 */
package app.userprefs

import app.city2.UserCityPreferences
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

class RemotePreferenceFetcher(
    private val userSection: AppRepository.RiderRepository
) {
    fun fetchRemotePreference(): Single<UserCityPreferences> {
        return userSection.getUserCityPreferences(CachePolicy.REMOTE_ONLY)
    }
}
