/*
 * Builds the list of support contact channels from remote-config flags, with the phone call always
 * present.
 */
package ua.com.renritra.usecase.settings

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.SupportSocialNetworkItem

class GetSupportSocialNetworksItemsUseCase(
    private val remoteConfigSection: DataSource.RemoteConfigSection
) : UseCase.ResultUseCase<List<SupportSocialNetworkItem>> {

    /**
     * Flags are read again on every execute call. Enabled channels keep the order Facebook, Viber,
     * Telegram, and PhoneCall is always added last. For example, with only Viber enabled the
     * result is [Viber, PhoneCall], and with none enabled it is [PhoneCall].
     */
    private fun createSupportItemsList() = arrayListOf<SupportSocialNetworkItem>().apply {
        if (remoteConfigSection.isSupportByFacebookEnabled()) add(SupportSocialNetworkItem.Facebook)
        if (remoteConfigSection.isSupportByViberEnabled()) add(SupportSocialNetworkItem.Viber)
        if (remoteConfigSection.isSupportByTelegramEnabled()) add(SupportSocialNetworkItem.Telegram)
        add(SupportSocialNetworkItem.PhoneCall)
    }

    override fun execute(): List<SupportSocialNetworkItem> = createSupportItemsList()
}
