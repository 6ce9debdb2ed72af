/*
 * Chooses the rider warning: a dedicated one when the user also has a driver account, otherwise
 * the default.
 */
package app.usecase

import app.payment.model.AppRepository
import app.settings2.RiderWarning

class RiderWarningResolver(private val userSection: AppRepository.RiderRepository) {
    fun resolveWarning(): RiderWarning = if (userSection.hasDriverAccount())
        RiderWarning.RIDER_HAS_DRIVER_ACCOUNT_WARNING else RiderWarning.DEFAULT_WARNING
}
