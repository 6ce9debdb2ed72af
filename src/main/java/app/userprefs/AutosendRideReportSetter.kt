/*
 * Sets autosendRideReport by reading the current preferences and saving a copy with only that
 * field changed.
 */
package app.userprefs

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class AutosendRideReportSetter(
    private val dataSection: AppRepository.RiderRepository
) {
    fun setAutosendRideReport(params: Boolean): Completable {
        // If the read fails, nothing is saved and the error reaches the Completable.
        return dataSection.getUserPreferences().doOnSuccess { preference ->
            dataSection.setUserPreferences(preference.copy(autosendRideReport = params))
        }.ignoreElement()
    }
}
