/*
 * Returns the repository's preference sync Completable unchanged, so its errors and timing come
 * from the repository.
 */
package app.userprefs

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PreferencesSyncer(
    private val dataSection: AppRepository.RiderRepository
) {
    fun syncAll(): Completable {
        return dataSection.syncPreferences()
    }
}
