/*
 * Loads the user preferences with CachePolicy.REMOTE_ONLY, unlike SettingsFetcher; the Single
 * comes straight from the repository.
 */
package app.userprefs

import app.city2.UserPreferences
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

class RemoteSettingsFetcher(
    private val userSection: AppRepository.RiderRepository
) {
    fun fetchRemoteSettings(): Single<UserPreferences> {
        return userSection.getUserPreferences(CachePolicy.REMOTE_ONLY)
    }
}
