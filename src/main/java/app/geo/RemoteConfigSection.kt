package app.geo

import app.payment.model.AppRepository
import app.repository.AppDependencies

class RemoteConfigSection(
    repositoryProvider: AppDependencies,
    private val remoteConfigSection: AppRepository.RemoteConfigRepository
) : BaseSection(repositoryProvider), AppRepository.SessionHandler {

    /**
     * Config reads and writes go to the injected repository, while token expiry is written to the
     * local session.
     */
    override fun getRemoteConfig(): String = remoteConfigSection.getConfigJson()
    override fun saveConfig(config: String) = remoteConfigSection.setConfigJson(config)

    override fun setTokenExpiry(expiryMillis: Long) {
        local.setTokenExpiry(expiryMillis)
    }
}
