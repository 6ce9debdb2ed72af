/*
 * Backs a debug service menu by reading and writing app settings across several injected stores,
 * and holds no state of its own beyond those references. Most methods pass one value, unchanged,
 * to one store. Most settings come as a getter and setter pair on the same store, so a value that
 * is set can be read back by its partner. A few pairs differ: hold info time is converted between
 * minutes and milliseconds, the create-order screen type maps a picker index, and the two holiday
 * setters refresh the holiday helper after writing. The group choice classes call the group
 * setters here with a picked list item.
 */
package ua.com.renritra.screen.debug.service

import app.holiday.HolidayResourceHelper
import app.holiday.HolidayMode
import app.holiday.HolidayTheme
import app.preferences3.AppPreferences
import app.ui.UuidGenerator
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.growth.CreateOrderScreenType
import datasection.SectionFlagReader
import datasection.SectionFlagWriter
import order4.OrderFacade
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import easteregg2.RemoteConfigUpdater

/**
 * There are nine dependencies, each a different store. A setting's getter and setter usually use
 * the same one, but hold info time reads appSection and writes debugSection, and unnamed roads use
 * a separate reader and writer.
 */
class ServiceMenuViewModel(
    private val debugSection: DataSource.DebugSection,
    private val appSection: DataSource.AppSection,
    private val setHolidayUseCase: RemoteConfigUpdater,
    private val holidaysResourceHelper: HolidayResourceHelper,
    private val getUnnamedRoadsRemoteConfigUseCase: SectionFlagReader,
    private val setUnnamedRoadsRemoteConfigUseCase: SectionFlagWriter,
    private val baseRemoteConfigSection: DataSource.RemoteConfigSection,
    private val appRemoteConfigSection: OrderFacade.OrderSettingsApi,
    private val localDataProvider: AppPreferences
) : RiderBaseViewModel() {

    /**
     * The chosen number of seconds is stored as the econom-to-standard setting.
     */
    fun setEconomToStandardAddedSeconds(value: Int) {
        appRemoteConfigSection.setEconomToStandardSetting(value)
    }

    /**
     * The holiday state is refreshed after the collaboration is stored, so readers such as
     * getActiveCollaboration see the new mode at once.
     */
    fun setActiveCollaboration(collaboration: HolidayMode) {
        // Writes collaboration.value, not the enum name, as the holiday theme name in the order
        // settings. getActiveCollaboration reads the helper rather than this store, which is why
        // the refresh follows.
        appRemoteConfigSection.setHolidayThemeName(collaboration.value)
        refreshHolidays()
    }

    fun setHolidayAssets(asset: HolidayTheme) {
        setHolidayUseCase.update(asset)
        // Must come after the update, so the helper reloads once the new theme is written.
        // getHolidayAssets reads the helper's state name, not the updater.
        refreshHolidays()
    }

    /**
     * Stores a freshly generated uuid as the app uid, so each call writes a new value.
     */
    fun resetAppUid() {
        val uuid = UuidGenerator.generate()
        // Nothing is returned, so a screen that shows the uid has to read it back from the
        // preferences after this call.
        localDataProvider.setDeviceAppUid(uuid)
    }

    /**
     * Integer division in Long, dividing by 60 first: 90_000 ms gives 90_000 / 60 = 1_500, then
     * 1_500 / 1_000 = 1 minute, so the 30 seconds are lost. 59_999 ms gives 0.
     */
    private fun Long.millisToMinutes() = this / 60 / 1_000

    /**
     * Multiplies in Long, so 3 minutes gives 3 * 60 * 1_000 = 180_000 ms. The Long receiver avoids
     * the Int overflow that would start at 35_792 minutes.
     */
    private fun Long.minutesToMillis() = this * 60 * 1_000

    fun getCurfewPseudopushGroup(): String = appRemoteConfigSection.curfewPseudopushGroupName()

    fun isAddressTicketEnabled(): Boolean = baseRemoteConfigSection.useTicketAddAddress()

    /**
     * The argument goes unchanged into the store's shown setter.
     * isActiveBottomSheetAnimationHidden returns that same stored flag, so the pair round-trips
     * without negation.
     */
    fun setActiveBottomSheetAnimationHidden(hidden: Boolean) {
        localDataProvider.setActiveOrderBottomSheetAnimationShown(hidden)
    }

    fun getConditionerNotificationChance(): Int = baseRemoteConfigSection.conditionerNotificationChance()

    fun setRefreshTokenLifetime(seconds: Int) {
        // Kept in local preferences, not in remote config. getRefreshTokenLifetime reads the same
        // property, and the value is stored as given with no range check here.
        localDataProvider.refreshTokenLifetimeSeconds = seconds
    }

    fun setRouteChangeEnabled(enabled: Boolean) {
        appRemoteConfigSection.setRouteChangeEnabled(enabled)
    }

    fun getMinDriverRides(): Int = appRemoteConfigSection.getMinDriverRides()

    fun setFbAuthButtonEnabled(enabled: Boolean) {
        appRemoteConfigSection.setFbAuthBtnEnabled(enabled)
    }

    fun getFinalPriceGroup(): String = appRemoteConfigSection.getFinalPriceGroup()

    /**
     * Called by AppGroupDChoice with the picked list item. The group name is stored as given and
     * read back by getCurfewPseudopushGroup.
     */
    fun setCurfewPseudopushGroup(group: String) {
        appRemoteConfigSection.setAbTestCurfewPseudopush(group)
    }

    /**
     * Writes to the base remote config section, which isAddressTicketEnabled reads through
     * useTicketAddAddress.
     */
    fun setAddressTicketEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setUseAddAddressTicket(enabled)
    }

    fun getDriverSearchStatusLoaderGroup(): String = appRemoteConfigSection.getAbTestDriverSearchLoader()

    fun setSolnoLioTicketEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setTicketSolnoLio(enabled)
    }

    fun getDriverSearchStatusProgressBarGroup(): String = appRemoteConfigSection.getAbTestDriverSearchProgressBar()

    fun setMinDriverRides(count: Int) {
        appRemoteConfigSection.setMinDriverRides(count)
    }

    fun setNewShareTripLinkEnabled(enabled: Boolean) {
        appRemoteConfigSection.setSharedTripEnabled(enabled)
    }

    fun getEtaDecreaseOverTenMinGroup(): String = appRemoteConfigSection.getEtaDecreaseOverTenMinGroupName()

    /**
     * The delay is passed unchanged, and getLongWaitingNotificationDelay returns it from the same
     * order settings section.
     */
    fun setLongWaitingNotificationDelay(minutes: Int) {
        appRemoteConfigSection.setLongWaitingNotificationDelay(minutes)
    }

    fun setAutoOpenActiveOrderEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setAutoOpenActiveOrder(enabled)
    }

    /**
     * The debug section holds this as a raw string. setGooglePaySettings writes to the same
     * section, and no parsing or checking happens here.
     */
    fun getGooglePaySettings(): String = debugSection.getGooglePayRemoteConfig()

    fun setFinalPriceGroup(group: String) {
        appRemoteConfigSection.setFinalPriceGroup(group)
    }

    fun setMastercardSoundEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setMasterCardSound(enabled)
    }

    /**
     * Shown in whole minutes. The part under one minute is dropped, so the value does not
     * round-trip exactly through setHoldInfoTime.
     */
    fun getHoldInfoTime() = appSection.timeToShowHoldInfo.millisToMinutes()

    /**
     * Called by AppGroupIChoice. getDriverSearchStatusLoaderGroup reads the same A/B test entry
     * back.
     */
    fun setDriverSearchStatusLoaderGroup(group: String) {
        appRemoteConfigSection.setAbTestDriverSearchLoader(group)
    }

    fun setRideConditionsEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setRideConditionsEnabled(enabled)
    }

    fun getConditionerNotificationDelay(): Int = baseRemoteConfigSection.getDelayConditionSeconds()

    fun setDriverSearchStatusProgressBarGroup(group: String) {
        appRemoteConfigSection.setAbTestDriverSearchProgressBar(group)
    }

    fun setTimeOnTheRoadShown(shown: Boolean) {
        appRemoteConfigSection.setTimeOnTheRoadShown(shown)
    }

    fun getBusinessNotificationFrequency(): Int = baseRemoteConfigSection.getBusinessNotificationShowFrequency()

    fun setTipsOverRatingGroup(group: String) {
        appRemoteConfigSection.setTipsOverRatingGroup(group)
    }

    fun setSupportByViberEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setSupportByViberEnabled(enabled)
    }

    fun getTipsOverRatingGroup(): String = appRemoteConfigSection.tipsOverRatingGroupName()

    /**
     * The store setter is named for visualization groups. getPromoCodeGroup reads the value
     * through getPromoCodeGroupName on the same section.
     */
    fun setPromoCodeGroup(group: String) {
        appRemoteConfigSection.setPromoCodeVisualizationGroup(group)
    }

    fun setSupportByFacebookEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setSupportByFacebookEnabled(enabled)
    }

    fun getPromoCodeGroup(): String = appRemoteConfigSection.getPromoCodeGroupName()

    fun setDriverSearchStatusVideoGroup(group: String) {
        appRemoteConfigSection.setAbTestDriverSearchVideo(group)
    }

    fun setMainScreenRecentsEnabled(enabled: Boolean) {
        appRemoteConfigSection.setMainScreenRecentsEnabled(enabled)
    }

    fun getLongWaitingNotificationDelay(): Int = appRemoteConfigSection.getLongWaitingNotificationDelay()

    /**
     * The store's setter is named for a percent, but the value is passed as given. Any bounds are
     * left to the store or the caller.
     */
    fun setConditionerNotificationChance(chance: Int) {
        baseRemoteConfigSection.setConditionerNotificationChancePercent(chance)
    }

    fun setDonationConfig(config: DonationConfig) {
        appRemoteConfigSection.setDonationConfig(config)
    }

    fun getRefreshTokenLifetime(): Int = localDataProvider.refreshTokenLifetimeSeconds

    /**
     * Stored in seconds. getStoryDuration returns the same unit with no conversion.
     */
    fun saveStoryDuration(seconds: Int) {
        appRemoteConfigSection.setStoryDurationSeconds(seconds)
    }

    fun getSliderHotkeyGroup(): String = appRemoteConfigSection.getSliderHotkeyGroup()

    /**
     * Called by AppGroupPChoice. getTipsPreSelectedGroup reads the value back through a
     * differently named getter on the same section.
     */
    fun setTipsPreSelectedGroup(group: String) {
        appRemoteConfigSection.setAbTestTipsPreSelected(group)
    }

    /**
     * Returns the stored type as a String, while setCreateOrderScreenType takes a picker index, so
     * the two are not symmetric.
     */
    fun getCreateOrderScreenType(): String = appRemoteConfigSection.getCreateOrderScreenType()

    fun setTipsAllForDriverGroup(group: String) {
        appRemoteConfigSection.setAbTestTipsAllForDriver(group)
    }

    fun getStoryDuration(): Int = appRemoteConfigSection.getStoryDurationSeconds()

    /**
     * Called by AppGroupRChoice with the chosen list item.
     */
    fun setTipsVsUahGroup(group: String) {
        appRemoteConfigSection.setAbTestTipsVsUah(group)
    }

    fun getDriverSearchStatusVideoGroup(): String = appRemoteConfigSection.getAbTestDriverSearchVideo()

    fun setWeatherOnScreenGroup(group: String) {
        appRemoteConfigSection.setAbTestWeatherOnScreen(group)
    }

    fun getTipsPreSelectedGroup(): String = appRemoteConfigSection.getTipsPreSelectedGroupName()

    fun setGooglePaySettings(config: String) {
        // Paired with getGooglePaySettings, which reads the debug section through a differently
        // named getter.
        debugSection.setGooglePayConfig(config)
    }

    fun getTipsAllForDriverGroup(): String = appRemoteConfigSection.getTipsAllForDriverGroupName()

    fun getTipsVsUahGroup(): String = appRemoteConfigSection.getTipsVsUahGroupName()

    fun setConditionerNotificationDelay(delay: Int) {
        // Paired with getConditionerNotificationDelay, whose store getter is named for seconds.
        // The value is passed through with no unit conversion.
        baseRemoteConfigSection.setConditionerNotificationDelay(delay)
    }

    fun getTipsValueOptionsGroup(): String = appRemoteConfigSection.getTipsValueOptionsGroupName()

    fun setBusinessNotificationFrequency(frequency: Int) {
        baseRemoteConfigSection.setBusinessNotificationShowFrequency(frequency)
    }

    fun getNewPaymentSystem(): String = baseRemoteConfigSection.getPaymentSystem()

    fun setNewPaymentSystem(paymentSystem: String) {
        // The payment system is a free string here, and it is not checked against known systems
        // before it is stored.
        baseRemoteConfigSection.setPaymentSystem(paymentSystem)
    }

    /**
     * Only the enabled flag is read here, and this class has no setter for it. The added seconds
     * are a separate setting.
     */
    fun isEconomToStandardFeatureEnabled(): Boolean = appRemoteConfigSection.isEconomToStandardEnabled()

    fun setTipsValueOptionsGroup(group: String) {
        appRemoteConfigSection.setAbTestTipsValueOptions(group)
    }

    fun isSolnoLioTicketEnabled(): Boolean = baseRemoteConfigSection.useTicketSolnoLio()

    fun setDropoffRecommendationsLimit(limit: Int) {
        appRemoteConfigSection.setDropoffRecommendationsLimit(limit)
    }

    fun getDriverWinnersBattleGroup(): String = appRemoteConfigSection.getDriverSearchWinnersBattleGroupName()

    fun setAccessTokenLifetime(seconds: Int) {
        localDataProvider.accessTokenLifetimeSeconds = seconds
    }

    fun isAutoOpenActiveOrderEnabled(): Boolean = baseRemoteConfigSection.isAutoOpenActiveOrderEnabled()

    fun setEtaDecreaseOverTenMinGroup(group: String) {
        appRemoteConfigSection.setAbTestEtaDecreaseOverTenMin(group)
    }

    fun isRouteChangeEnabled(): Boolean = appRemoteConfigSection.isRouteChangeEnabled()

    /**
     * Called by BaseGroupCChoice. It writes to the order settings section that
     * getSliderHotkeyGroup reads.
     */
    fun setSliderHotkeyGroup(group: String) {
        appRemoteConfigSection.setSliderHotkeyGroup(group)
    }

    fun isMastercardSoundEnabled(): Boolean = baseRemoteConfigSection.isMasterCardSoundEnabled()

    fun setPickupPointGravityRange(meters: Int) {
        // The range is in meters and stored as given. getPickupPointGravityRange reads it back.
        appRemoteConfigSection.setRecommendedPickupPointGravityRange(meters)
    }

    fun isActiveBottomSheetAnimationHidden(): Boolean = localDataProvider.isActiveOrderBottomSheetAnimationShown()

    fun setHoldInfoTime(minutes: Long) {
        // Stores milliseconds on the debug section, so 3 minutes becomes 180_000 ms.
        // getHoldInfoTime reads appSection instead, so what it shows depends on those two stores
        // agreeing.
        debugSection.setTimeToShowHoldInfo(minutes.minutesToMillis())
    }

    fun isEtaEnabled(): Boolean = appRemoteConfigSection.isEstimatedArrivalTimeEnabled()

    fun setDriverWinnersBattleGroup(group: String) {
        appRemoteConfigSection.setAbTestDriverSearchWinners(group)
    }

    fun isFbAuthButtonEnabled(): Boolean = appRemoteConfigSection.isFbAuthBtnEnabled()

    fun setCancelBtnGroup(group: String) {
        appRemoteConfigSection.setAbTestCancelBtn(group)
    }

    fun isNewShareTripLinkEnabled(): Boolean = appRemoteConfigSection.isSharedTripEnabled()

    fun setEtaDecreaseGroup(group: String) {
        appRemoteConfigSection.setAbTestEtaDecrease(group)
    }

    fun isOrderVibrationEnabled(): Boolean = localDataProvider.isVibrationOnOrderEnabled()

    /**
     * Called by AppGroupI2Choice. getTipsSimplifyUxGroup reads the stored group back.
     */
    fun setTipsSimplifyUxGroup(group: String) {
        appRemoteConfigSection.setAbTestTipsSimplifyUx(group)
    }

    fun isTimeOnTheRoadShown(): Boolean = appRemoteConfigSection.isTimeOnTheRoadShown()

    fun setEtaOnMapGroup(group: String) {
        appRemoteConfigSection.setAbTestEtaOnMap(group)
    }

    fun isRideConditionsEnabled(): Boolean = baseRemoteConfigSection.areRideConditionsEnabled()

    fun setDoubleCancelGroup(group: String) {
        appRemoteConfigSection.setAbTestDoubleCancel(group)
    }

    fun getEconomToStandardAddedSeconds(): Int = appRemoteConfigSection.getEconomToStandardSetting()

    fun isSupportByViberEnabled(): Boolean = baseRemoteConfigSection.isSupportByViberEnabled()

    fun setUnnamedRoadsEnabled(enabled: Boolean) {
        // Goes through the writer use case, not a remote config section. isUnnamedRoadsEnabled
        // therefore has to use the matching reader to see the value.
        setUnnamedRoadsRemoteConfigUseCase.setEnabled(enabled)
    }

    fun getDropoffRecommendationsLimit(): Int = appRemoteConfigSection.getDropoffRecommendationsLimit()

    fun isMainScreenRecentsEnabled(): Boolean = appRemoteConfigSection.isMainScreenRecentsEnabled()

    fun setSliderPriceWithPromoGroup(group: String) {
        appRemoteConfigSection.setSliderPriceWithPromoGroup(group)
    }

    fun isIncreasedDemandPseudoPushEnabled(): Boolean = appRemoteConfigSection.isIncreasedDemandPseudoPushEnabled()

    fun isSupportByFacebookEnabled(): Boolean = baseRemoteConfigSection.isSupportByFacebookEnabled()

    fun isCharityAndHelpEnabled(): Boolean = appRemoteConfigSection.isCharityAndHelpEnabled()

    fun getAccessTokenLifetime(): Int = localDataProvider.accessTokenLifetimeSeconds

    fun isSupportByTelegramEnabled(): Boolean = baseRemoteConfigSection.isSupportByTelegramEnabled()

    fun setCharityAndHelpEnabled(enabled: Boolean) {
        appRemoteConfigSection.setCharityAndHelpEnabled(enabled)
    }

    /**
     * Shows the name of the holiday state, the value setHolidayAssets stores.
     */
    fun getHolidayAssets(): String =
        holidaysResourceHelper.getHolidayState().name

    fun isOnboardingNotificationEnabled(): Boolean = appRemoteConfigSection.isOnboardingNotificationEnabled()

    fun setSupportByTelegramEnabled(enabled: Boolean) {
        baseRemoteConfigSection.setSupportByTelegramEnabled(enabled)
    }

    fun getPickupPointGravityRange(): Int = appRemoteConfigSection.getRecommendedPickupPointGravityRange()

    fun isActiveOrderChangePaymentTypeEnabled(): Boolean = appRemoteConfigSection.isActiveOrderChangePaymentTypeEnabled()

    fun setIncreasedDemandPseudoPushEnabled(enabled: Boolean) {
        appRemoteConfigSection.setIncreasedDemandPseudoPushEnabled(enabled)
    }

    fun getCancelBtnGroup(): String = appRemoteConfigSection.cancelBtnGroupName()

    fun isExperimentalRatingReasonsEnabled(): Boolean = appRemoteConfigSection.isExperimentalRatingReasonsEnabled()

    fun setActiveOrderChangePaymentTypeEnabled(enabled: Boolean) {
        appRemoteConfigSection.setActiveOrderChangePaymentTypeEnabled(enabled)
    }

    fun getEtaDecreaseGroup(): String = appRemoteConfigSection.getEtaDecreaseGroupName()

    fun isYearSummaryAvailable(): Boolean = appRemoteConfigSection.isNewYearSummariesAvailable()

    fun setExperimentalRatingReasonsEnabled(enabled: Boolean) {
        appRemoteConfigSection.setExperimentalRatingReasonsEnabled(enabled)
    }

    fun getTipsSimplifyUxGroup(): String = appRemoteConfigSection.getTipsSimplifyUxGroupName()

    /**
     * Reads through its own reader, separate from the writer used by setUnnamedRoadsEnabled.
     */
    fun isUnnamedRoadsEnabled(): Boolean =
        getUnnamedRoadsRemoteConfigUseCase.isEnabled() == true

    fun setYearSummaryAvailable(available: Boolean) {
        appRemoteConfigSection.setNewYearSummariesAvailable(available)
    }

    /**
     * Comes from the helper's collaboration state rather than from the order settings, which is
     * why setActiveCollaboration refreshes the helper after writing.
     */
    fun getActiveCollaboration(): HolidayMode =
        holidaysResourceHelper.getCollaborationState()

    /**
     * Stored in local preferences, not in remote config. setDonateNewLabelSeen writes the same
     * property.
     */
    fun isDonateNewLabelSeen(): Boolean = localDataProvider.donateNewLabelShown

    fun setDonateNewLabelSeen(seen: Boolean) {
        localDataProvider.donateNewLabelShown = seen
    }

    fun getDonationConfig(): DonationConfig = appRemoteConfigSection.getDonationConfig()

    fun isSosButtonCancelOrderEnabled(): Boolean = appRemoteConfigSection.isSosButtonCancelOrderEnabled()

    /**
     * Index 0 selects XML. Every other index, including 1, 5 or -1, selects COMPOSE, so this
     * mapping holds only if the picker lists XML first.
     */
    fun setCreateOrderScreenType(index: Int) {
        appRemoteConfigSection.setCreateOrderScreenType(
            if (index == 0) CreateOrderScreenType.XML else CreateOrderScreenType.COMPOSE
        )
    }

    fun getEtaOnMapGroup(): String = appRemoteConfigSection.getEtaOnMapGroupName()

    fun setOrderVibrationEnabled(enabled: Boolean) {
        // Writes the same local flag that isOrderVibrationEnabled reads.
        localDataProvider.setVibrationOnOrderEnabled(enabled)
    }

    fun getDoubleCancelGroup(): String = appRemoteConfigSection.getDoubleCancelGroupName()

    /**
     * The new value is the negation of isEtaEnabled, so each call flips the flag.
     */
    fun toggleEta() {
        appRemoteConfigSection.setEstimatedArrivalTimeEnabled(!isEtaEnabled())
    }

    fun getSliderPriceWithPromoGroup(): String = appRemoteConfigSection.getSliderPriceWithPromoGroup()

    fun refreshHolidays() {
        // It is public, and both holiday setters also call it right after their writes so that
        // later reads from the helper include them.
        holidaysResourceHelper.refresh()
    }

    fun setOnboardingNotificationEnabled(enabled: Boolean) {
        appRemoteConfigSection.setOnboardingNotificationEnabled(enabled)
    }

    fun getWeatherOnScreenGroup(): String = appRemoteConfigSection.getWeatherOnScreenGroupName()

    fun setSosButtonCancelOrderEnabled(enabled: Boolean) {
        appRemoteConfigSection.setSosButtonCancelOrderEnabled(enabled)
    }
}
