/*
 * Answers session-key and chat-config requests by delegating to the AppSettingsRepository passed
 * in, while the session timeout is written directly to the local session.
 */
package app.geo

import app.payment.model.AppRepository
import app.repository.AppDependencies

class RemoteConfigSection(
    repositoryProvider: AppDependencies,
    private val remoteConfigSection: AppRepository.AppSettingsRepository
) : BaseSection(repositoryProvider), AppRepository.SessionHandler {

    override fun getSessionKey(): String = remoteConfigSection.getSessionId()
    override fun setSessionKey(config: String) = remoteConfigSection.setSessionId(config)

    override fun setSessionTimeout(expiryMillis: Long) {
        local.setTokenExpiry(expiryMillis)
    }

    fun getRemoteConfigInt(): Int = remoteConfigSection.getChatConfigValue()
}
