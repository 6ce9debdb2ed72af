package ua.com.renritra.screen.debug.service

import app.holiday.HolidayCarClassStats
import app.holiday.HolidayMode
import app.preferences3.AppPreferences
import app.ui.UuidGenerator
import datasection.SectionFlagReader
import datasection.SectionFlagWriter
import order4.OrderFacade
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.domain.models.growth.CreateOrderScreenType
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.view.holiday.HolidayAssets

/**
 * Debug service menu state, which reads and overrides values across the debug, app, remote-config
 * and local sections and keeps no state of its own.
 */
class ServiceMenuViewModel(
    private val debugSection: DataSource.DebugSection,
    private val appSection: DataSource.AppSection,
    private val holidaysResourceHelper: HolidayCarClassStats,
    private val getUnnamedRoadsRemoteConfigUseCase: SectionFlagReader,
    private val setUnnamedRoadsRemoteConfigUseCase: SectionFlagWriter,
    private val baseRemoteConfigSection: DataSource.RemoteConfigSection,
    private val appRemoteConfigSection: OrderFacade.OrderSettingsApi,
    private val localDataProvider: AppPreferences
) : RiderBaseViewModel() {

    /**
     * The holiday state is refreshed after the collaboration is stored, so readers see the new
     * mode at once.
     */
    fun getActiveCollaboration(): HolidayMode = holidaysResourceHelper.getCollaborationState()

    fun setActiveCollaboration(collaboration: HolidayMode) {
        appRemoteConfigSection.setHolidayThemeName(collaboration.value)
        refreshHolidays()
    }

    fun getHolidayAssets(): String = appRemoteConfigSection.getHolidayAssets()

    fun setHolidayAssets(assets: HolidayAssets) {
        appRemoteConfigSection.setHolidayAssets(assets.value)
        refreshHolidays()
    }

    /**
     * Stores a freshly generated uuid as the app uid, so each call writes a new value.
     */
    fun resetAppUid() {
        localDataProvider.setDeviceAppUid(UuidGenerator.generate())
    }

    fun getHoldInfoTime(): Long = appSection.timeToShowHoldInfo

    fun setHoldInfoTime(time: Long) = debugSection.setTimeToShowHoldInfo(time)

    fun getGooglePaySettings(): String = debugSection.getGooglePayRemoteConfig()

    fun setGooglePaySettings(config: String) = debugSection.setGooglePayConfig(config)

    fun getNewPaymentSystem(): String = baseRemoteConfigSection.getPaymentSystem()

    fun setNewPaymentSystem(paymentSystem: String) = baseRemoteConfigSection.setPaymentSystem(paymentSystem)

    fun getConditionerNotificationChance(): Int = baseRemoteConfigSection.conditionerNotificationChance()

    fun setConditionerNotificationChance(chance: Int) = baseRemoteConfigSection.setConditionerNotificationChancePercent(chance)

    fun getConditionerNotificationDelay(): Int = baseRemoteConfigSection.getDelayConditionSeconds()

    fun setConditionerNotificationDelay(delay: Int) = baseRemoteConfigSection.setConditionerNotificationDelay(delay)

    fun getBusinessNotificationFrequency(): Int = baseRemoteConfigSection.getBusinessNotificationShowFrequency()

    fun setBusinessNotificationFrequency(frequency: Int) = baseRemoteConfigSection.setBusinessNotificationShowFrequency(frequency)

    fun getMinDriverRides(): Int = appRemoteConfigSection.getMinDriverRides()

    fun setMinDriverRides(count: Int) = appRemoteConfigSection.setMinDriverRides(count)

    fun getLongWaitingNotificationDelay(): Int = appRemoteConfigSection.getLongWaitingNotificationDelay()

    fun setLongWaitingNotificationDelay(minutes: Int) = appRemoteConfigSection.setLongWaitingNotificationDelay(minutes)

    fun getRefreshTokenLifetime(): Int = localDataProvider.refreshTokenLifetimeSeconds

    fun setRefreshTokenLifetime(seconds: Int) {
        localDataProvider.refreshTokenLifetimeSeconds = seconds
    }

    fun getAccessTokenLifetime(): Int = localDataProvider.accessTokenLifetimeSeconds

    fun setAccessTokenLifetime(seconds: Int) {
        localDataProvider.accessTokenLifetimeSeconds = seconds
    }

    fun getDonationConfig(): DonationConfig = appRemoteConfigSection.getDonationConfig()

    fun setDonationConfig(config: DonationConfig) = appRemoteConfigSection.setDonationConfig(config)

    fun getStoryDuration(): Int = appRemoteConfigSection.getStoryDurationSeconds()

    fun saveStoryDuration(seconds: Int) = appRemoteConfigSection.setStoryDurationSeconds(seconds)

    fun getEconomToStandardAddedSeconds(): Int = appRemoteConfigSection.getEconomToStandardSetting()

    fun isEconomToStandardFeatureEnabled(): Boolean = appRemoteConfigSection.isEconomToStandardEnabled()

    fun setEconomToStandardAddedSeconds(seconds: Int) = appRemoteConfigSection.setEconomToStandardSetting(seconds)

    fun getCurfewPseudopushGroup(): String = appRemoteConfigSection.curfewPseudopushGroupName()

    fun setCurfewPseudopushGroup(group: String) = appRemoteConfigSection.setAbTestCurfewPseudopush(group)

    fun getFinalPriceGroup(): String = appRemoteConfigSection.getFinalPriceGroup()

    fun setFinalPriceGroup(group: String) = appRemoteConfigSection.setFinalPriceGroup(group)

    fun getDriverSearchStatusLoaderGroup(): String = appRemoteConfigSection.getAbTestDriverSearchLoader()

    fun setDriverSearchStatusLoaderGroup(group: String) = appRemoteConfigSection.setAbTestDriverSearchLoader(group)

    fun getDriverSearchStatusProgressBarGroup(): String = appRemoteConfigSection.getAbTestDriverSearchProgressBar()

    fun setDriverSearchStatusProgressBarGroup(group: String) = appRemoteConfigSection.setAbTestDriverSearchProgressBar(group)

    fun getTipsOverRatingGroup(): String = appRemoteConfigSection.tipsOverRatingGroupName()

    fun setTipsOverRatingGroup(group: String) = appRemoteConfigSection.setTipsOverRatingGroup(group)

    fun getPromoCodeGroup(): String = appRemoteConfigSection.getPromoCodeGroupName()

    fun setPromoCodeGroup(group: String) = appRemoteConfigSection.setPromoCodeVisualizationGroup(group)

    fun getDriverSearchStatusVideoGroup(): String = appRemoteConfigSection.getAbTestDriverSearchVideo()

    fun setDriverSearchStatusVideoGroup(group: String) = appRemoteConfigSection.setAbTestDriverSearchVideo(group)

    fun getDropoffRecommendationsLimit(): Int = appRemoteConfigSection.getDropoffRecommendationsLimit()

    fun setDropoffRecommendationsLimit(limit: Int) = appRemoteConfigSection.setDropoffRecommendationsLimit(limit)

    fun getTipsPreSelectedGroup(): String = appRemoteConfigSection.getTipsPreSelectedGroupName()

    fun setTipsPreSelectedGroup(group: String) = appRemoteConfigSection.setAbTestTipsPreSelected(group)

    fun getTipsAllForDriverGroup(): String = appRemoteConfigSection.getTipsAllForDriverGroupName()

    fun setTipsAllForDriverGroup(group: String) = appRemoteConfigSection.setAbTestTipsAllForDriver(group)

    fun getTipsVsUahGroup(): String = appRemoteConfigSection.getTipsVsUahGroupName()

    fun setTipsVsUahGroup(group: String) = appRemoteConfigSection.setAbTestTipsVsUah(group)

    fun getTipsValueOptionsGroup(): String = appRemoteConfigSection.getTipsValueOptionsGroupName()

    fun setTipsValueOptionsGroup(group: String) = appRemoteConfigSection.setAbTestTipsValueOptions(group)

    fun getDriverWinnersBattleGroup(): String = appRemoteConfigSection.getDriverSearchWinnersBattleGroupName()

    fun setDriverWinnersBattleGroup(group: String) = appRemoteConfigSection.setAbTestDriverSearchWinners(group)

    fun getCancelBtnGroup(): String = appRemoteConfigSection.cancelBtnGroupName()

    fun setCancelBtnGroup(group: String) = appRemoteConfigSection.setAbTestCancelBtn(group)

    fun getEtaDecreaseGroup(): String = appRemoteConfigSection.getEtaDecreaseGroupName()

    fun setEtaDecreaseGroup(group: String) = appRemoteConfigSection.setAbTestEtaDecrease(group)

    fun getTipsSimplifyUxGroup(): String = appRemoteConfigSection.getTipsSimplifyUxGroupName()

    fun setTipsSimplifyUxGroup(group: String) = appRemoteConfigSection.setAbTestTipsSimplifyUx(group)

    fun getEtaOnMapGroup(): String = appRemoteConfigSection.getEtaOnMapGroupName()

    fun setEtaOnMapGroup(group: String) = appRemoteConfigSection.setAbTestEtaOnMap(group)

    fun getDoubleCancelGroup(): String = appRemoteConfigSection.getDoubleCancelGroupName()

    fun setDoubleCancelGroup(group: String) = appRemoteConfigSection.setAbTestDoubleCancel(group)

    fun getSliderPriceWithPromoGroup(): String = appRemoteConfigSection.getSliderPriceWithPromoGroup()

    fun setSliderPriceWithPromoGroup(group: String) = appRemoteConfigSection.setSliderPriceWithPromoGroup(group)

    fun getWeatherOnScreenGroup(): String = appRemoteConfigSection.getWeatherOnScreenGroupName()

    fun setWeatherOnScreenGroup(group: String) = appRemoteConfigSection.setAbTestWeatherOnScreen(group)

    fun getPickupPointGravityRange(): Int = appRemoteConfigSection.getRecommendedPickupPointGravityRange()

    fun setPickupPointGravityRange(meters: Int) = appRemoteConfigSection.setRecommendedPickupPointGravityRange(meters)

    fun getEtaDecreaseOverTenMinGroup(): String = appRemoteConfigSection.getEtaDecreaseOverTenMinGroupName()

    fun setEtaDecreaseOverTenMinGroup(group: String) = appRemoteConfigSection.setAbTestEtaDecreaseOverTenMin(group)

    fun getSliderHotkeyGroup(): String = appRemoteConfigSection.getSliderHotkeyGroup()

    fun setSliderHotkeyGroup(group: String) = appRemoteConfigSection.setSliderHotkeyGroup(group)

    /**
     * Reads through its own reader, separate from the writer used by setUnnamedRoadsEnabled.
     */
    fun isUnnamedRoadsEnabled(): Boolean = getUnnamedRoadsRemoteConfigUseCase.isEnabled() == true

    fun setUnnamedRoadsEnabled(enabled: Boolean) = setUnnamedRoadsRemoteConfigUseCase.setEnabled(enabled)

    fun isAddressTicketEnabled(): Boolean = baseRemoteConfigSection.useTicketAddAddress()

    fun setAddressTicketEnabled(enabled: Boolean) = baseRemoteConfigSection.setUseAddAddressTicket(enabled)

    fun isSolnoLioTicketEnabled(): Boolean = baseRemoteConfigSection.useTicketSolnoLio()

    fun setSolnoLioTicketEnabled(enabled: Boolean) = baseRemoteConfigSection.setTicketSolnoLio(enabled)

    fun isAutoOpenActiveOrderEnabled(): Boolean = baseRemoteConfigSection.isAutoOpenActiveOrderEnabled()

    fun setAutoOpenActiveOrderEnabled(enabled: Boolean) = baseRemoteConfigSection.setAutoOpenActiveOrder(enabled)

    fun isMastercardSoundEnabled(): Boolean = baseRemoteConfigSection.isMasterCardSoundEnabled()

    fun setMastercardSoundEnabled(enabled: Boolean) = baseRemoteConfigSection.setMasterCardSound(enabled)

    fun isRideConditionsEnabled(): Boolean = baseRemoteConfigSection.areRideConditionsEnabled()

    fun setRideConditionsEnabled(enabled: Boolean) = baseRemoteConfigSection.setRideConditionsEnabled(enabled)

    fun isSupportByViberEnabled(): Boolean = baseRemoteConfigSection.isSupportByViberEnabled()

    fun setSupportByViberEnabled(enabled: Boolean) = baseRemoteConfigSection.setSupportByViberEnabled(enabled)

    fun isSupportByFacebookEnabled(): Boolean = baseRemoteConfigSection.isSupportByFacebookEnabled()

    fun setSupportByFacebookEnabled(enabled: Boolean) = baseRemoteConfigSection.setSupportByFacebookEnabled(enabled)

    fun isSupportByTelegramEnabled(): Boolean = baseRemoteConfigSection.isSupportByTelegramEnabled()

    fun setSupportByTelegramEnabled(enabled: Boolean) = baseRemoteConfigSection.setSupportByTelegramEnabled(enabled)

    fun isRouteChangeEnabled(): Boolean = appRemoteConfigSection.isRouteChangeEnabled()

    fun setRouteChangeEnabled(enabled: Boolean) = appRemoteConfigSection.setRouteChangeEnabled(enabled)

    fun isFbAuthButtonEnabled(): Boolean = appRemoteConfigSection.isFbAuthBtnEnabled()

    fun setFbAuthButtonEnabled(enabled: Boolean) = appRemoteConfigSection.setFbAuthBtnEnabled(enabled)

    fun isNewShareTripLinkEnabled(): Boolean = appRemoteConfigSection.isSharedTripEnabled()

    fun setNewShareTripLinkEnabled(enabled: Boolean) = appRemoteConfigSection.setSharedTripEnabled(enabled)

    fun isTimeOnTheRoadShown(): Boolean = appRemoteConfigSection.isTimeOnTheRoadShown()

    fun setTimeOnTheRoadShown(shown: Boolean) = appRemoteConfigSection.setTimeOnTheRoadShown(shown)

    fun isMainScreenRecentsEnabled(): Boolean = appRemoteConfigSection.isMainScreenRecentsEnabled()

    fun setMainScreenRecentsEnabled(enabled: Boolean) = appRemoteConfigSection.setMainScreenRecentsEnabled(enabled)

    fun isIncreasedDemandPseudoPushEnabled(): Boolean = appRemoteConfigSection.isIncreasedDemandPseudoPushEnabled()

    fun setIncreasedDemandPseudoPushEnabled(enabled: Boolean) = appRemoteConfigSection.setIncreasedDemandPseudoPushEnabled(enabled)

    fun isOnboardingNotificationEnabled(): Boolean = appRemoteConfigSection.isOnboardingNotificationEnabled()

    fun setOnboardingNotificationEnabled(enabled: Boolean) = appRemoteConfigSection.setOnboardingNotificationEnabled(enabled)

    fun isSosButtonCancelOrderEnabled(): Boolean = appRemoteConfigSection.isSosButtonCancelOrderEnabled()

    fun setSosButtonCancelOrderEnabled(enabled: Boolean) = appRemoteConfigSection.setSosButtonCancelOrderEnabled(enabled)

    fun isActiveBottomSheetAnimationHidden(): Boolean = localDataProvider.isActiveOrderBottomSheetAnimationShown()

    fun setActiveBottomSheetAnimationHidden(hidden: Boolean) = localDataProvider.setActiveOrderBottomSheetAnimationShown(hidden)

    fun isCharityAndHelpEnabled(): Boolean = appRemoteConfigSection.isCharityAndHelpEnabled()

    fun setCharityAndHelpEnabled(enabled: Boolean) = appRemoteConfigSection.setCharityAndHelpEnabled(enabled)

    fun isOrderVibrationEnabled(): Boolean = localDataProvider.isVibrationOnOrderEnabled()

    fun setOrderVibrationEnabled(enabled: Boolean) = localDataProvider.setVibrationOnOrderEnabled(enabled)

    fun isActiveOrderChangePaymentTypeEnabled(): Boolean = appRemoteConfigSection.isActiveOrderChangePaymentTypeEnabled()

    fun setActiveOrderChangePaymentTypeEnabled(enabled: Boolean) = appRemoteConfigSection.setActiveOrderChangePaymentTypeEnabled(enabled)

    fun isEtaEnabled(): Boolean = appRemoteConfigSection.isEstimatedArrivalTimeEnabled()

    /**
     * The new value is the negation of the stored one, so each call flips it.
     */
    fun toggleEta() = appRemoteConfigSection.setEstimatedArrivalTimeEnabled(!isEtaEnabled())

    fun isDonateNewLabelSeen(): Boolean = localDataProvider.donateNewLabelShown

    fun setDonateNewLabelSeen(seen: Boolean) {
        localDataProvider.donateNewLabelShown = seen
    }

    fun isExperimentalRatingReasonsEnabled(): Boolean = appRemoteConfigSection.isExperimentalRatingReasonsEnabled()

    fun setExperimentalRatingReasonsEnabled(enabled: Boolean) = appRemoteConfigSection.setExperimentalRatingReasonsEnabled(enabled)

    fun isYearSummaryAvailable(): Boolean = appRemoteConfigSection.isNewYearSummariesAvailable()

    fun setYearSummaryAvailable(available: Boolean) = appRemoteConfigSection.setNewYearSummariesAvailable(available)

    fun getCreateOrderScreenType(): String = appRemoteConfigSection.getCreateOrderScreenType()

    /**
     * The index follows the menu's list: 0 is the xml screen, any other index the compose screen.
     */
    fun setCreateOrderScreenType(index: Int) = appRemoteConfigSection.setCreateOrderScreenType(
        if (index == 0) CreateOrderScreenType.XML else CreateOrderScreenType.COMPOSE
    )

    /**
     * Also called after the collaboration and asset setters, so derived holiday values stay
     * current.
     */
    fun refreshHolidays() {
        holidaysResourceHelper.refresh()
    }
}
