/*
 * Builds the list of contact links for the rider's city from the city settings and the remote
 * on/off flag for each messenger.
 */
package navigation

import app.city2.CitySettings
import app.address.StoreLink
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class CityItemsSource(
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val userSection: AppRepository.RiderRepository
) {

    fun observeItems(): Single<List<StoreLink>> {
        return userSection
            .getCitySettings()
            .map { createItemsList(it) }
    }

    private fun createItemsList(citySettings: CitySettings): List<StoreLink> {
        val itemsList = mutableListOf<StoreLink>()

        val messengerFacebook = citySettings.messengerFacebook
        val messengerViber = citySettings.messengerViber
        val messengerTelegram = citySettings.messengerTelegram

        val isFacebookEnabled = remoteConfigSection.isMessengerFacebookEnabled()
        val isViberEnabled = remoteConfigSection.isMessengerViberEnabled()
        val isTelegramEnabled = remoteConfigSection.isMessengerTelegramEnabled()

        // A messenger is added only when its remote flag is on and the city gives a non-empty
        // value, in the fixed order Facebook, Viber, Telegram. For example, Viber enabled with an
        // empty value and Telegram enabled with a value gives Telegram, then customer service.
        if (isFacebookEnabled && messengerFacebook.isNotEmpty()) {
            itemsList.add(StoreLink.MessengerLink(messengerFacebook))
        }

        if (isViberEnabled && messengerViber.isNotEmpty()) {
            itemsList.add(StoreLink.ViberLink(messengerViber))
        }
        if (isTelegramEnabled && messengerTelegram.isNotEmpty()) {
            itemsList.add(StoreLink.TelegramLink(messengerTelegram))
        }

        // The customer service link is always present and always last, so the list is never empty.
        itemsList.add(StoreLink.CustomerServiceLink(customerServiceNumber = citySettings.customerServiceNumber))
        return itemsList
    }
}
