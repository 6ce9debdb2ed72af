/*
 * Picks which stored Google Pay settings to use.
 */
package app.googlepay.payment

import app.payment.model.AppRepository
import payment2.GooglePayRemoteSettings

class PaymentInfoProvider(
    private val dataSection: AppRepository.AppSettingsRepository,
) {

    /**
     * Primary reads the remote settings, otherwise the local settings; a null result is passed
     * through as is.
     */
    fun getPaymentMethod(isPrimary: Boolean): GooglePayRemoteSettings? =
        if (isPrimary)
            dataSection.getGooglePayRemoteSettings()
        else
            dataSection.getGooglePaySettings()

}
