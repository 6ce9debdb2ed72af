/*
 * Decides whether Google Pay can be offered: the chosen settings must exist and the user must have
 * an active session.
 */
package app.googlepay.payment

import app.payment.model.AppRepository

class PaymentMethodAvailability(
    private val dataSection: AppRepository.AppSettingsRepository,
    private val userSection: AppRepository.RiderRepository,
) {

    private fun hasPaymentMethod(isPrimary: Boolean): Boolean =
        if (isPrimary)
            dataSection.getGooglePayRemoteSettings() != null
        else
            dataSection.getGooglePaySettings() != null

    /**
     * The session is only checked when the chosen settings exist.
     */
    fun canUse(isPrimary: Boolean): Boolean? =
        hasPaymentMethod(isPrimary) && userSection.hasActiveUserSession()

}
