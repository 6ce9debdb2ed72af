/*
 * Returns the Google Pay remote settings exactly as the remote config section gives them,
 * including null. The enabled check in the same package treats null as disabled.
 */
package ua.com.renritra.domain.usecase.payment.googlepay

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.wallet.GooglePayRemoteSettings
import ua.com.renritra.domain.usecase.base.UseCase

open class GetGooglePayRemoteConfigUseCase(private val dataSection: DataSource.RemoteConfigSection) :
        UseCase.ResultUseCase<GooglePayRemoteSettings?> {

    override fun execute(): GooglePayRemoteSettings? {
        return dataSection.getGooglePayRemoteConfig()
    }
}
