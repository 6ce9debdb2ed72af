/*
 * Wraps a remote-config provider behind typed getters and setters for feature flags, payment
 * settings and notification tuning. Each getter reads its key from the provider on every call, and
 * each setter writes to the same key, so a later get returns what the provider now holds. Three
 * methods do more than a plain read. One parses a JSON setting into an object. One turns a stored
 * percentage into a random yes/no. One returns a constant.
 */
package ua.com.renritra.data.datasource.sections

import com.google.gson.Gson
import kotlin.random.Random
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.util.remoteconfig.RemoteConfigKeys
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.wallet.GooglePayRemoteSettings

class RemoteConfigRepository(
        repositoryProvider: RepositoryProvider,
        private val remoteConfigProvider: RemoteConfigProvider,
        private val gson: Gson
) : BaseRepository(repositoryProvider), DataSource.RemoteConfigSection {

    override fun areRideConditionsEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.RIDE_CONDITIONS_ENABLED)

    /**
     * Returns the setting as a whole-number percentage that conditionerShowingEnabled compares
     * against.
     */
    override fun conditionerNotificationChance(): Int =
            remoteConfigProvider.getSettingInt(RemoteConfigKeys.CONDITIONER_SHOWING_CHANCE_PERCENT)

    /**
     * Random.nextInt(100) yields 0..99, so with a chance of 30 the values 0..29 pass, giving true
     * about 30% of the time. A chance of 0 or below never passes, and 100 or above always passes.
     * Each call rolls again, so two calls in a row can disagree.
     */
    override fun conditionerShowingEnabled(): Boolean = Random.nextInt(100) < conditionerNotificationChance()

    override fun getBusinessNotificationShowFrequency(): Int =
            remoteConfigProvider.getSettingInt(RemoteConfigKeys.BUSINESS_NOTIFICATION_FREQUENCY)

    /**
     * Reads the key that setPaymentProvider writes, not the one that setPaymentSystem writes.
     */
    override fun getConfigPaymentSystem(): String =
            remoteConfigProvider.getSettingString(RemoteConfigKeys.PAYMENT_METHOD_CONFIG)

    override fun getDelayConditionSeconds(): Int =
            remoteConfigProvider.getSettingInt(RemoteConfigKeys.CONDITIONER_PUSH_DELAY_SECONDS)

    override fun getDispatchingPhoneNumber(): String =
            remoteConfigProvider.getSettingString(RemoteConfigKeys.DISPATCHING_NUMBER)

    /**
     * Parses the stored JSON into GooglePayRemoteSettings. Any exception thrown while parsing is
     * caught by runCatching and turned into null, so callers must handle a null result.
     */
    override fun getGooglePayRemoteConfig(): GooglePayRemoteSettings? {
        val settingString = remoteConfigProvider.getSettingString(RemoteConfigKeys.GPAY_PAYMENT_PROVIDER)
        return runCatching {
            gson.fromJson(settingString, GooglePayRemoteSettings::class.java)
        }.getOrNull()
    }

    /**
     * Returns the raw string stored under the holiday key, as written by setHolidayAsset.
     */
    override fun getHolidayAsset(): String = remoteConfigProvider.getSettingString(RemoteConfigKeys.HOLIDAY_ASSETS)

    override fun getPaymentSystem(): String = remoteConfigProvider.getSettingString(RemoteConfigKeys.PAYMENT_SYSTEM)

    override fun isAutoOpenActiveOrderEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.AUTO_OPEN_ACTIVE_ORDER)

    override fun isInnAppUpdateEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.INN_APP_UPDATE_ENABLED)

    override fun isMasterCardSoundEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.MASTERCARD_SOUND_ENABLED)

    override fun isSupportByFacebookEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.SUPPORT_BY_FACEBOOK_ENABLED)

    override fun isSupportByTelegramEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.SUPPORT_BY_TELEGRAM_ENABLED)

    override fun isSupportByViberEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.SUPPORT_BY_VIBER_ENABLED)

    override fun isUnnamedRoadsEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.UNNAMED_ROADS_ENABLED)

    /**
     * Writes a value that the next call to the matching getter reads back.
     */
    override fun setAutoOpenActiveOrder(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.AUTO_OPEN_ACTIVE_ORDER, enabled)

    override fun setBusinessNotificationShowFrequency(frequency: Int) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.BUSINESS_NOTIFICATION_FREQUENCY, frequency)

    /**
     * The stored flag is inverted: enable = true writes false under the disabling key, and enable
     * = false writes true.
     */
    override fun setCanCreateCashOrderForOther(enable: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.DISABLE_CASH_FOR_OTHER, !enable)

    override fun setConditionerNotificationChancePercent(chance: Int) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.CONDITIONER_SHOWING_CHANCE_PERCENT, chance)

    override fun setConditionerNotificationDelay(delay: Int) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.CONDITIONER_PUSH_DELAY_SECONDS, delay)

    override fun setHolidayAsset(asset: String) = remoteConfigProvider.updateSetting(RemoteConfigKeys.HOLIDAY_ASSETS, asset)

    /**
     * Writes the flag as the text "true" or "false", while isMasterCardSoundEnabled reads the same
     * key as a boolean.
     */
    override fun setMasterCardSound(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.MASTERCARD_SOUND_ENABLED, enabled.toString())

    override fun setPaymentSystem(paymentSystem: String) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.PAYMENT_SYSTEM, paymentSystem)

    override fun setPaymentProvider(provider: String) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.PAYMENT_METHOD_CONFIG, provider)

    /**
     * Reads as a boolean the key that setRememberCardFlag writes as a free-form string.
     */
    override fun isRememberCardEnabled(): Boolean =
            remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD)

    override fun setRememberCardFlag(flag: String) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD, flag)

    override fun setRideConditionsEnabled(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.RIDE_CONDITIONS_ENABLED, enabled)

    override fun setSupportByFacebookEnabled(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.SUPPORT_BY_FACEBOOK_ENABLED, enabled)

    override fun setSupportByTelegramEnabled(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.SUPPORT_BY_TELEGRAM_ENABLED, enabled)

    override fun setSupportByViberEnabled(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.SUPPORT_BY_VIBER_ENABLED, enabled)

    /**
     * Writes the key that useTicketSolnoLio reads.
     */
    override fun setTicketSolnoLio(use: Boolean) = remoteConfigProvider.updateSetting(RemoteConfigKeys.USE_LOST_THINGS_TICKETS, use)

    override fun setUnnamedRoadsEnabled(enabled: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.UNNAMED_ROADS_ENABLED, enabled)

    /**
     * Writes the key that useTicketAddAddress reads.
     */
    override fun setUseAddAddressTicket(use: Boolean) =
            remoteConfigProvider.updateSetting(RemoteConfigKeys.USE_ADD_ADDRESS_TICKETS, use)

    override fun useTicketAddAddress(): Boolean = remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.USE_ADD_ADDRESS_TICKETS)

    override fun useTicketSolnoLio(): Boolean = remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.USE_LOST_THINGS_TICKETS)

    /**
     * Returns true without reading the key that setCanCreateCashOrderForOther writes.
     */
    override fun canCreateCashOrderForOther(): Boolean = true
}
