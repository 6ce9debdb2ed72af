/*
 * Exposes the order settings API as typed getters and setters over RemoteConfigProvider, each
 * bound to a RemoteConfigKey constant, plus a few values taken from the user session in the
 * settings repository. String keys hold A/B test group names, screen types and payment choices.
 * Boolean keys hold feature switches, and Int keys hold counts, delays and percentages. Most
 * getters read the key their paired setter writes. A few setters write a second key, negate their
 * argument or forward to another setting. The promo flag lives only in memory and the conditioner
 * check adds a random roll.
 */
package app.preferences

import abtest.RemoteConfigKey.*
import app.di4.OrderComponent
import kotlin.random.Random
import remoteconfig.RemoteConfigProvider
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.domain.models.DonationConfig

/**
 * BasePresenter supplies getSettingsRepository, the source of the session-backed user values.
 */
class RemoteConfigSettings(
    repositoryProvider: OrderComponent,
    private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter(repositoryProvider), OrderSettingsApi {

    /**
     * Builds the config from four Int keys in the constructor's order: lowest, middle, highest,
     * max. setDonationConfig writes the same four keys from the matching fields.
     */
    override fun getDonationConfig(): DonationConfig {
        return with(remoteConfigProvider) {
            DonationConfig(
                getInt(LOWEST_DONATION_OPTION),
                getInt(MIDDLE_DONATION_OPTION),
                getInt(HIGHEST_DONATION_OPTION),
                getInt(MAX_DONATION_AMOUNT)
            )
        }
    }

    /**
     * Writes two keys: the Int itself and an enabled flag derived from it. For example, 0 or -5
     * stores enabled false and 3 stores true. isEconomToStandardEnabled reads that derived flag.
     */
    override fun setEconomToStandardSetting(value: Int) {
        remoteConfigProvider.setInt(ECONOM_TO_STANDARD_SETTING, value)
        remoteConfigProvider.setBoolean(ECONOM_TO_STANDARD_ENABLED, value > 0)
    }

    override fun setDonationConfig(donationConfig: DonationConfig) {
        remoteConfigProvider.run {
            setInt(LOWEST_DONATION_OPTION, donationConfig.lowestDonationOption)
            setInt(MIDDLE_DONATION_OPTION, donationConfig.middleDonationOption)
            setInt(HIGHEST_DONATION_OPTION, donationConfig.highestDonationOption)
            setInt(MAX_DONATION_AMOUNT, donationConfig.maxDonationAmount)
        }
    }

    /**
     * Group-name getters return the stored string as is, with no parsing or check against known
     * groups.
     */
    override fun tipsOverRatingGroupName(): String = remoteConfigProvider.getString(TIPS_OVER_RATING_GROUP)

    override fun getCreateOrderScreenType(): String = remoteConfigProvider.getString(CREATE_ORDER_SCREEN_TYPE)

    override fun setRecommendedPickupPointGravityRange(value: Int) {
        remoteConfigProvider.setInt(RECOMMENDED_PICKUP_POINT_GRAVITY_RANGE, value)
    }

    override fun getEtaDecreaseGroupName(): String = remoteConfigProvider.getString(AB_TEST_ETA_DECREASE)

    override fun isMainScreenRecentsEnabled(): Boolean = remoteConfigProvider.getBoolean(MAIN_SCREEN_RECENTS_ENABLED)

    /**
     * String values go through setValue, while Int and Boolean keys use the typed setInt and
     * setBoolean.
     */
    override fun setAbTestEtaDecreaseOverTenMin(group: String) {
        remoteConfigProvider.setValue(AB_TEST_ETA_DECREASE_OVER_TEN_MIN, group)
    }

    override fun getTipsVsUahGroupName(): String = remoteConfigProvider.getString(AB_TEST_TIPS_VS_UAH)

    override fun getAbTestDriverSearchVideo(): String = remoteConfigProvider.getString(AB_TEST_DRIVER_SEARCH_VIDEO)

    override fun getTipsValueOptionsGroupName(): String = remoteConfigProvider.getString(AB_TEST_TIPS_VALUE_OPTIONS)

    /**
     * Has no override, so it is not part of OrderSettingsApi and is reachable only through this
     * concrete type.
     */
    fun setAutoOpenActiveOrder(enabled: Boolean) {
        remoteConfigProvider.setBoolean(AUTO_OPEN_ACTIVE_ORDER, enabled)
    }

    override fun setConditionerShowingChancePercent(value: Int) {
        remoteConfigProvider.setInt(CONDITIONER_SHOWING_CHANCE_PERCENT, value)
    }

    override fun isSosButtonCancelOrderEnabled(): Boolean = remoteConfigProvider.getBoolean(IS_SOS_BUTTON_CANCEL_ORDER_ENABLED)

    override fun getTipsAllForDriverGroupName(): String = remoteConfigProvider.getString(AB_TEST_TIPS_ALL_FOR_DRIVER)

    override fun setAbTestTipsAllForDriver(group: String) {
        remoteConfigProvider.setValue(AB_TEST_TIPS_ALL_FOR_DRIVER, group)
    }

    override fun setAbTestTipsSimplifyUx(group: String) {
        remoteConfigProvider.setValue(AB_TEST_TIPS_SIMPLIFY_UX, group)
    }

    /**
     * Passed through unchanged, with no unit conversion or clamping.
     */
    override fun getStoryDurationSeconds(): Int = remoteConfigProvider.getInt(STORY_DURATION_SECONDS)

    override fun getTipsPreSelectedGroupName(): String = remoteConfigProvider.getString(AB_TEST_TIPS_PRE_SELECTED)

    override fun getEtaDecreaseOverTenMinGroupName(): String = remoteConfigProvider.getString(AB_TEST_ETA_DECREASE_OVER_TEN_MIN)

    override fun isEvrivelPaymentMethod(): Boolean = remoteConfigProvider.getBoolean(EVRIVEL_PAYMENT_METHOD)

    override fun setEstimatedArrivalTimeEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(ESTIMATED_ARRIVAL_TIME_ENABLED, enabled)
    }

    override fun setCreateOrderScreenType(type: String) {
        remoteConfigProvider.setValue(CREATE_ORDER_SCREEN_TYPE, type)
    }

    override fun getPromoCodeGroupName(): String = remoteConfigProvider.getString(PROMO_CODE_VISUALIZATION_GROUP)

    override fun setAbTestCancelBtn(group: String) {
        remoteConfigProvider.setValue(AB_TEST_CANCEL_BTN, group)
    }

    override fun setPromoCodeVisualizationGroup(group: String) {
        remoteConfigProvider.setValue(PROMO_CODE_VISUALIZATION_GROUP, group)
    }

    override fun isEconomToStandardEnabled(): Boolean = remoteConfigProvider.getBoolean(ECONOM_TO_STANDARD_ENABLED)

    override fun setAbTestEtaOnMap(group: String) {
        remoteConfigProvider.setValue(AB_TEST_ETA_ON_MAP, group)
    }

    override fun setAbTestDriverSearchLoader(group: String) {
        remoteConfigProvider.setValue(AB_TEST_DRIVER_SEARCH_LOADER, group)
    }

    /**
     * Pairs with setBusinessNotificationFrequency, which writes the same key.
     */
    override fun getBusinessNotificationShowFrequency(): Int = remoteConfigProvider.getInt(BUSINESS_NOTIFICATION_FREQUENCY)

    override fun setAbTestWeatherOnScreen(group: String) {
        remoteConfigProvider.setValue(AB_TEST_WEATHER_ON_SCREEN, group)
    }

    override fun getDoubleCancelGroupName(): String = remoteConfigProvider.getString(AB_TEST_DOUBLE_CANCEL)

    /**
     * Reads the key written by setAutoOpenActiveOrder.
     */
    override fun isAutoOpenActiveOrder(): Boolean = remoteConfigProvider.getBoolean(AUTO_OPEN_ACTIVE_ORDER)

    override fun setStoryDurationSeconds(value: Int) {
        remoteConfigProvider.setInt(STORY_DURATION_SECONDS, value)
    }

    override fun curfewPseudopushGroupName(): String = remoteConfigProvider.getString(AB_TEST_CURFEW_PSEUDOPUSH)

    override fun setAbTestDoubleCancel(group: String) {
        remoteConfigProvider.setValue(AB_TEST_DOUBLE_CANCEL, group)
    }

    override fun setAbTestTipsPreSelected(group: String) {
        remoteConfigProvider.setValue(AB_TEST_TIPS_PRE_SELECTED, group)
    }

    override fun setPaymentSystem(paymentSystem: String) {
        remoteConfigProvider.setValue(PAYMENT_SYSTEM, paymentSystem)
    }

    override fun getPaymentMethodConfig(): String = remoteConfigProvider.getString(PAYMENT_METHOD_CONFIG)

    override fun setFbAuthBtnEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(FB_AUTH_BTN_ENABLED, enabled)
    }

    override fun getHolidayAssets(): String = remoteConfigProvider.getString(HOLIDAY_ASSETS)

    /** The holiday theme is the one the holiday assets name. */
    override fun getHolidayThemeName(): String = getHolidayAssets()

    /** The signed-in rider's city, id, phone and name, as the active-order and home screens read them. */
    override fun getCityId(): String = getSettingsRepository().orderState.cityId.toString()

    /**
     * This and getPhoneNumber return an empty string through orEmpty when there is no user or the
     * field is null.
     */
    override fun getUserId(): String = getSettingsRepository().orderState.user?.uid.orEmpty()

    override fun getPhoneNumber(): String = getSettingsRepository().orderState.user?.phone.orEmpty()

    /** Read as the currency symbol (donation amounts, the to-door surcharge): the signed-in rider's city currency's. */
    override fun getUserName(): String? = getSettingsRepository().orderState.user?.city?.currency?.symbol

    /**
     * Acts only when a user is present: it stores a copy with firstName replaced through setUser,
     * and str may be null. With no user it does nothing.
     */
    override fun setUserName(str: String?) {
        getSettingsRepository().orderState.run { user?.let { setUser(it.copy(firstName = str)) } }
    }

    /** Whether the active order's promo was shown this session; it is shown once. */
    private var promoShown = false

    /**
     * Not persisted, so each new instance starts at false.
     */
    override fun isPromoShown(): Boolean = promoShown

    override fun setPromoShown(z: Boolean) {
        promoShown = z
    }

    /** Once the onboarding (or the what's-new story) has been shown, its notification is off. */
    override fun setOnboardingShown(z: Boolean) = setOnboardingNotificationEnabled(!z)

    /**
     * Writes the same key as setOnboardingShown, so the last call decides. For example,
     * setTutorialShown(true) then setOnboardingShown(false) leaves the notification enabled.
     */
    override fun setTutorialShown(z: Boolean) = setOnboardingNotificationEnabled(!z)

    /**
     * Writes HOLIDAY_ASSETS, the key getHolidayThemeName reads through getHolidayAssets.
     */
    override fun setHolidayThemeName(name: String) = setHolidayAssets(name)

    override fun setAbTestDriverSearchWinners(group: String) {
        remoteConfigProvider.setValue(AB_TEST_DRIVER_SEARCH_WINNERS, group)
    }

    override fun cancelBtnGroupName(): String = remoteConfigProvider.getString(AB_TEST_CANCEL_BTN)

    override fun setSosButtonCancelOrderEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(IS_SOS_BUTTON_CANCEL_ORDER_ENABLED, enabled)
    }

    override fun isInnAppUpdateEnabled(): Boolean = remoteConfigProvider.getBoolean(INN_APP_UPDATE_ENABLED)

    // Random roll in 0..99 against the configured chance percent
    override fun shouldShowConditioner(): Boolean {
        // The key is read again on each call. With 30, rolls 0..29 give true, about 30 calls in
        // 100. A value of 0 or below is never true and 100 or above is always true.
        return Random.Default.nextInt(100) < getConditionerShowingChancePercent()
    }

    override fun setAbTestCurfewPseudopush(group: String) {
        remoteConfigProvider.setValue(AB_TEST_CURFEW_PSEUDOPUSH, group)
    }

    /**
     * Written directly by setOnboardingNotificationEnabled and, negated, by setOnboardingShown and
     * setTutorialShown.
     */
    override fun isOnboardingNotificationEnabled(): Boolean =
        remoteConfigProvider.getBoolean(IS_ONBOARDING_NOTIFICATION_ENABLED)

    override fun setExperimentalRatingReasonsEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(EXPERIMENTAL_RATING_REASONS_ENABLED, enabled)
    }

    override fun getWeatherOnScreenGroupName(): String = remoteConfigProvider.getString(AB_TEST_WEATHER_ON_SCREEN)

    override fun isFbAuthBtnEnabled(): Boolean = remoteConfigProvider.getBoolean(FB_AUTH_BTN_ENABLED)

    override fun setAbTestTipsVsUah(group: String) {
        remoteConfigProvider.setValue(AB_TEST_TIPS_VS_UAH, group)
    }

    override fun setAbTestDriverSearchProgressBar(group: String) {
        remoteConfigProvider.setValue(AB_TEST_DRIVER_SEARCH_PROGRESS_BAR, group)
    }

    override fun isNewYearSummariesAvailable(): Boolean = remoteConfigProvider.getBoolean(NEW_YEAR_SUMMARIES_AVAILABLE)

    override fun setHolidayAssets(asset: String) {
        remoteConfigProvider.setValue(HOLIDAY_ASSETS, asset)
    }

    override fun getTipsSimplifyUxGroupName(): String = remoteConfigProvider.getString(AB_TEST_TIPS_SIMPLIFY_UX)

    override fun setTipsOverRatingGroup(group: String) {
        remoteConfigProvider.setValue(TIPS_OVER_RATING_GROUP, group)
    }

    /**
     * Only read here. This class has no setter for this key, the split-tips keys or
     * INN_APP_UPDATE_ENABLED.
     */
    override fun excludeNoTipsGroupName(): String = remoteConfigProvider.getString(AB_TEST_EXCLUDE_NO_TIPS_GROUP)

    override fun getAbTestDriverSearchLoader(): String = remoteConfigProvider.getString(AB_TEST_DRIVER_SEARCH_LOADER)

    /**
     * Stored in seconds under a seconds-named key, and read back by
     * getConditionerPushDelaySeconds.
     */
    override fun setConditionerPushDelaySeconds(value: Int) {
        remoteConfigProvider.setInt(CONDITIONER_PUSH_DELAY_SECONDS, value)
    }

    override fun isEstimatedArrivalTimeEnabled(): Boolean = remoteConfigProvider.getBoolean(ESTIMATED_ARRIVAL_TIME_ENABLED)

    /**
     * Also reached through setOnboardingShown and setTutorialShown, which pass the negation of
     * their argument.
     */
    override fun setOnboardingNotificationEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(IS_ONBOARDING_NOTIFICATION_ENABLED, enabled)
    }

    override fun getConditionerPushDelaySeconds(): Int {
        return remoteConfigProvider.getInt(CONDITIONER_PUSH_DELAY_SECONDS)
    }

    override fun setBusinessNotificationFrequency(value: Int) {
        remoteConfigProvider.setInt(BUSINESS_NOTIFICATION_FREQUENCY, value)
    }

    override fun setAbTestEtaDecrease(group: String) {
        remoteConfigProvider.setValue(AB_TEST_ETA_DECREASE, group)
    }

    override fun getPaymentSystem(): String = remoteConfigProvider.getString(PAYMENT_SYSTEM)

    override fun setAbTestTipsValueOptions(group: String) {
        remoteConfigProvider.setValue(AB_TEST_TIPS_VALUE_OPTIONS, group)
    }

    /**
     * Returns the raw Int, while the enabled flag written beside it is read separately.
     */
    override fun getEconomToStandardSetting(): Int = remoteConfigProvider.getInt(ECONOM_TO_STANDARD_SETTING)

    override fun setNewYearSummariesAvailable(enabled: Boolean) {
        remoteConfigProvider.setBoolean(NEW_YEAR_SUMMARIES_AVAILABLE, enabled)
    }

    override fun splitTipsGroupName(): String = remoteConfigProvider.getString(AB_TEST_SPLIT_TIPS_GROUP)

    override fun setAbTestDriverSearchVideo(group: String) {
        remoteConfigProvider.setValue(AB_TEST_DRIVER_SEARCH_VIDEO, group)
    }

    /**
     * Like setAutoOpenActiveOrder, it has no override, so only callers holding this type can reach
     * it.
     */
    fun setUseLostThingsTickets(enabled: Boolean) {
        remoteConfigProvider.setBoolean(USE_LOST_THINGS_TICKETS, enabled)
    }

    override fun splitCommunicationTipsAndRateGroupName(): String {
        return remoteConfigProvider.getString(AB_TEST_SPLIT_COMMUNICATION_TIPS_AND_RATE_GROUP)
    }

    override fun setPaymentMethodConfig(config: String) {
        remoteConfigProvider.setValue(PAYMENT_METHOD_CONFIG, config)
    }

    override fun setMainScreenRecentsEnabled(enabled: Boolean) {
        remoteConfigProvider.setBoolean(MAIN_SCREEN_RECENTS_ENABLED, enabled)
    }

    /**
     * Pairs with setRecommendedPickupPointGravityRange, and no range check is applied.
     */
    override fun getRecommendedPickupPointGravityRange(): Int {
        return remoteConfigProvider.getInt(RECOMMENDED_PICKUP_POINT_GRAVITY_RANGE)
    }

    override fun getDriverSearchWinnersBattleGroupName(): String = remoteConfigProvider.getString(AB_TEST_DRIVER_SEARCH_WINNERS)

    override fun getConditionerShowingChancePercent(): Int = remoteConfigProvider.getInt(CONDITIONER_SHOWING_CHANCE_PERCENT)

    override fun isUseLostThingsTickets(): Boolean = remoteConfigProvider.getBoolean(USE_LOST_THINGS_TICKETS)

    override fun getAbTestDriverSearchProgressBar(): String = remoteConfigProvider.getString(AB_TEST_DRIVER_SEARCH_PROGRESS_BAR)

    override fun getEtaOnMapGroupName(): String = remoteConfigProvider.getString(AB_TEST_ETA_ON_MAP)

    override fun isExperimentalRatingReasonsEnabled(): Boolean = remoteConfigProvider.getBoolean(EXPERIMENTAL_RATING_REASONS_ENABLED)

    /**
     * This setter stores a String, but isEvrivelPaymentMethod reads the same key with getBoolean.
     * What that read returns depends on how remoteConfigProvider handles a key stored under
     * another type.
     */
    override fun setEvrivelPaymentMethod(isEvrivel: String) {
        remoteConfigProvider.setValue(EVRIVEL_PAYMENT_METHOD, isEvrivel)
    }

    /**
     * The expression-bodied setters from here on take their return type from the provider call,
     * which must match what OrderSettingsApi declares for each override.
     */
    override fun getDropoffRecommendationsLimit(): Int = remoteConfigProvider.getInt(DROPOFF_RECOMMENDATIONS_LIMIT_FOR_AUTOCOMPLETE)

    override fun setDropoffRecommendationsLimit(limit: Int) = remoteConfigProvider.setInt(DROPOFF_RECOMMENDATIONS_LIMIT_FOR_AUTOCOMPLETE, limit)

    override fun getFinalPriceGroup(): String = remoteConfigProvider.getString(AB_TEST_FINAL_PRICE)

    override fun setFinalPriceGroup(group: String) = remoteConfigProvider.setValue(AB_TEST_FINAL_PRICE, group)

    override fun getSliderPriceWithPromoGroup(): String = remoteConfigProvider.getString(AB_TEST_SLIDER_PRICE_WITH_PROMO)

    override fun setSliderPriceWithPromoGroup(group: String) = remoteConfigProvider.setValue(AB_TEST_SLIDER_PRICE_WITH_PROMO, group)

    override fun getSliderHotkeyGroup(): String = remoteConfigProvider.getString(AB_TEST_SLIDER_HOTKEY)

    override fun setSliderHotkeyGroup(group: String) = remoteConfigProvider.setValue(AB_TEST_SLIDER_HOTKEY, group)

    /**
     * Pairs with setRouteChangeEnabled on ROUTE_CHANGE_ENABLED.
     */
    override fun isRouteChangeEnabled(): Boolean = remoteConfigProvider.getBoolean(ROUTE_CHANGE_ENABLED)

    override fun setRouteChangeEnabled(enabled: Boolean) = remoteConfigProvider.setBoolean(ROUTE_CHANGE_ENABLED, enabled)

    /**
     * Reads RIDE_CONDITIONS_ENABLED, which this class never writes.
     */
    override fun isRiderActive(): Boolean = remoteConfigProvider.getBoolean(RIDE_CONDITIONS_ENABLED)

    override fun isSharedTripEnabled(): Boolean = remoteConfigProvider.getBoolean(NEW_SHARE_TRIP_LINK)

    override fun setSharedTripEnabled(enabled: Boolean) = remoteConfigProvider.setBoolean(NEW_SHARE_TRIP_LINK, enabled)

    /**
     * Reads and writes IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED through the pair below.
     */
    override fun isCharityAndHelpEnabled(): Boolean = remoteConfigProvider.getBoolean(IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED)

    override fun setCharityAndHelpEnabled(enabled: Boolean) = remoteConfigProvider.setBoolean(IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED, enabled)

    override fun isActiveOrderChangePaymentTypeEnabled(): Boolean = remoteConfigProvider.getBoolean(IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED)

    override fun setActiveOrderChangePaymentTypeEnabled(enabled: Boolean) = remoteConfigProvider.setBoolean(IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED, enabled)

    /**
     * Reads MINIMUM_NUMBER_OF_DRIVER_TRIPS, and setMinDriverRides stores the count unchanged.
     */
    override fun getMinDriverRides(): Int = remoteConfigProvider.getInt(MINIMUM_NUMBER_OF_DRIVER_TRIPS)

    override fun setMinDriverRides(count: Int) = remoteConfigProvider.setInt(MINIMUM_NUMBER_OF_DRIVER_TRIPS, count)

    /**
     * Kept in minutes under a minutes-named key, unlike the seconds-based conditioner delay.
     */
    override fun getLongWaitingNotificationDelay(): Int = remoteConfigProvider.getInt(LONG_SEARCH_PUSH_NOTIFICATION_DELAY_MINUTES)

    override fun setLongWaitingNotificationDelay(minutes: Int) = remoteConfigProvider.setInt(LONG_SEARCH_PUSH_NOTIFICATION_DELAY_MINUTES, minutes)

    /**
     * Reads ROUTE_TIME_ENABLED, the key setTimeOnTheRoadShown writes.
     */
    override fun isTimeOnTheRoadShown(): Boolean = remoteConfigProvider.getBoolean(ROUTE_TIME_ENABLED)

    override fun setTimeOnTheRoadShown(shown: Boolean) = remoteConfigProvider.setBoolean(ROUTE_TIME_ENABLED, shown)

    /**
     * Reads the key written by setIncreasedDemandPseudoPushEnabled, with no default applied here.
     */
    override fun isIncreasedDemandPseudoPushEnabled(): Boolean = remoteConfigProvider.getBoolean(INCREASED_DEMAND_PSEUDO_PUSH_ENABLED)

    override fun setIncreasedDemandPseudoPushEnabled(enabled: Boolean) = remoteConfigProvider.setBoolean(INCREASED_DEMAND_PSEUDO_PUSH_ENABLED, enabled)
}
