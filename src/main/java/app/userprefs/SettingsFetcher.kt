/*
 * Returns the rider's user preferences, calling the repository without the REMOTE_ONLY policy that
 * RemoteSettingsFetcher passes.
 */
package app.userprefs

import app.city2.UserPreferences
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class SettingsFetcher(private val userSection: AppRepository.RiderRepository) {

    fun fetchSettings(): Single<UserPreferences> = userSection.getUserPreferences()
}
