/*
 * Reports the remote settings flag, and any value other than true counts as disabled.
 */
package app.order

import app.payment.model.AppRepository

class RemoteConfigUseCase(
    private val remoteConfigSection: AppRepository.AppSettingsRepository
) {

    fun isRemoteFlagEnabled(): Boolean = remoteConfigSection.isFlagEnabled() == true
}
