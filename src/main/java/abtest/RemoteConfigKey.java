/*
 * Lists the remote-configuration entries the app reads, with each constant pairing a lookup key
 * string with a fallback string. The enum implements RemoteConfigProvider.ConfigKey, so any
 * constant can be passed to code expecting that interface, which reads the pair back through
 * getKey and getDefaultValue. Both values are set once at class initialization and cannot change
 * afterwards because the fields are final. A-B test entries take their fallback from the DEFAULT
 * constant of a matching group enum, so loading this enum also initializes those group classes.
 */
package abtest;

import remoteconfig.RemoteConfigProvider;

import ua.com.renritra.domain.models.growth.CancelBtnGroup;
import ua.com.renritra.domain.models.growth.CurfewPseudopushGroup;
import ua.com.renritra.domain.models.growth.DoubleCancelGroup;
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup;
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup;
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup;
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup;
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup;
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup;
import ua.com.renritra.domain.models.growth.EtaOnMapGroup;
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup;
import ua.com.renritra.domain.models.growth.PromoCodeGroup;
import ua.com.renritra.domain.models.growth.SplitCommunicationTipsAndRateGroup;
import ua.com.renritra.domain.models.growth.SplitTipsGroup;
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup;
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup;
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup;
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup;
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup;
import ua.com.renritra.domain.models.growth.TipsVsUahGroup;
import ua.com.renritra.domain.models.growth.WeatherOnScreenGroup;

public enum RemoteConfigKey implements RemoteConfigProvider.ConfigKey {
    /**
     * Arguments are key first, then fallback. Every fallback is a String, so flags such as "false"
     * and counts such as "5" or "10000" reach callers as text they must convert.
     */
    EVRIVEL_PAYMENT_METHOD("evrivel_payment_method", "false"),
    PAYMENT_METHOD_CONFIG("payment_method", "wfp"),
    /**
     * The remote key is "evrivel_payment_systems", not a lower-cased form of the constant name.
     * Renaming a constant never changes which value is fetched, and several entries below differ
     * from their names in the same way.
     */
    PAYMENT_SYSTEM("evrivel_payment_systems", "none"),
    HOLIDAY_ASSETS("holiday_assets", "default"),
    USE_LOST_THINGS_TICKETS("key_use_lost_things_tickets", "false"),
    AUTO_OPEN_ACTIVE_ORDER("auto_open_active_order_enabled", "false"),
    BUSINESS_NOTIFICATION_FREQUENCY("business_notification_frequency", "5"),
    CONDITIONER_PUSH_DELAY_SECONDS("conditioner_push_delay_seconds", "3"),
    CONDITIONER_SHOWING_CHANCE_PERCENT("conditioner_showing_chance_percent", "0"),
    ECONOM_TO_STANDARD_ENABLED("econom_to_standard_enabled", "false"),
    ECONOM_TO_STANDARD_SETTING("econom_to_standard_setting", "0"),
    FB_AUTH_BTN_ENABLED("fb_auth_btn_enabled", "false"),
    MAIN_SCREEN_RECENTS_ENABLED("main_screen_recents_enabled", "false"),
    CREATE_ORDER_SCREEN_TYPE("create_order_screen_type", "create_order_screen_type_xml"),
    IS_ONBOARDING_NOTIFICATION_ENABLED("is_onboarding_notification_enabled", "false"),
    IS_SOS_BUTTON_CANCEL_ORDER_ENABLED("is_sos_button_cancel_order_enabled", "false"),
    /**
     * Donation values rise from the lowest option of 25 through 50 and 100 to the cap of 10000.
     * The lowest option is stored under "min_donation_option".
     */
    MAX_DONATION_AMOUNT("max_donation_amount", "10000"),
    LOWEST_DONATION_OPTION("min_donation_option", "25"),
    MIDDLE_DONATION_OPTION("middle_donation_option", "50"),
    HIGHEST_DONATION_OPTION("highest_donation_option", "100"),
    STORY_DURATION_SECONDS("story_duration_seconds", "15"),
    /**
     * This entry is stored under the short key "eta_enabled".
     */
    ESTIMATED_ARRIVAL_TIME_ENABLED("eta_enabled", "false"),
    /**
     * The fallback is whatever ExcludeNoTipsGroup.DEFAULT.getGroupName() returns when this enum
     * initializes. Changing that group's default name changes this fallback too, and the same
     * holds for every group-backed entry below.
     */
    AB_TEST_EXCLUDE_NO_TIPS_GROUP("ab_test_exclude_no_tips_group", ExcludeNoTipsGroup.DEFAULT.getGroupName()),
    AB_TEST_SPLIT_TIPS_GROUP("ab_test_split_tips_group", SplitTipsGroup.DEFAULT.getGroupName()),
    AB_TEST_CURFEW_PSEUDOPUSH("ab_test_curfew_pseudopush", CurfewPseudopushGroup.DEFAULT.getGroupName()),
    AB_TEST_DRIVER_SEARCH_PROGRESS_BAR("ab_test_driver_search_progress_bar", DriverSearchStatusProgressBarGroup.DEFAULT.getGroupName()),
    /**
     * The key ends in "status_update" rather than "loader", so trace remote settings by the key
     * string, not by the constant name.
     */
    AB_TEST_DRIVER_SEARCH_LOADER("ab_test_driver_search_status_update", DriverSearchStatusLoaderGroup.DEFAULT.getGroupName()),
    TIPS_OVER_RATING_GROUP("tips_over_rating_group", TipsOverRatingGroup.DEFAULT.getGroupName()),
    AB_TEST_DRIVER_SEARCH_VIDEO("ab_test_driver_search_video", DriverSearchStatusVideoGroup.DEFAULT.getGroupName()),
    EXPERIMENTAL_RATING_REASONS_ENABLED("experimental_rating_reasons_enabled", "false"),
    AB_TEST_TIPS_PRE_SELECTED("ab_test_tips_pre_selected", TipsPreSelectedGroup.DEFAULT.getGroupName()),
    AB_TEST_TIPS_ALL_FOR_DRIVER("ab_test_tips_all_for_driver", TipsAllForDriverGroup.DEFAULT.getGroupName()),
    AB_TEST_TIPS_VS_UAH("ab_test_tips_vs_uah", TipsVsUahGroup.DEFAULT.getGroupName()),
    /**
     * The key "ab_test_value_options" leaves out the "tips" found in the constant name.
     */
    AB_TEST_TIPS_VALUE_OPTIONS("ab_test_value_options", TipsValueOptionsGroup.DEFAULT.getGroupName()),
    AB_TEST_DRIVER_SEARCH_WINNERS("ab_test_driver_search_winners", DriverSearchWinnersBattleGroup.DEFAULT.getGroupName()),
    AB_TEST_CANCEL_BTN("ab_test_cancel_btn", CancelBtnGroup.DEFAULT.getGroupName()),
    AB_TEST_ETA_DECREASE("ab_test_eta_decrease", EtaDecreaseGroup.DEFAULT.getGroupName()),
    AB_TEST_TIPS_SIMPLIFY_UX("ab_test_tips_simplify_ux", TipsSimplifyUxGroup.DEFAULT.getGroupName()),
    NEW_YEAR_SUMMARIES_AVAILABLE("new_year_summaries_available", "false"),
    AB_TEST_ETA_ON_MAP("ab_test_eta_on_map", EtaOnMapGroup.DEFAULT.getGroupName()),
    AB_TEST_DOUBLE_CANCEL("ab_test_double_cancel", DoubleCancelGroup.DEFAULT.getGroupName()),
    RECOMMENDED_PICKUP_POINT_GRAVITY_RANGE("recommended_pickup_point_gravity_range", "20"),
    AB_TEST_ETA_DECREASE_OVER_TEN_MIN("ab_test_eta_decrease_over_ten_min", EtaDecreaseOverTenMinGroup.DEFAULT.getGroupName()),
    AB_TEST_SPLIT_COMMUNICATION_TIPS_AND_RATE_GROUP("ab_test_split_communication_tips_and_rate_group", SplitCommunicationTipsAndRateGroup.DEFAULT.getGroupName()),
    PROMO_CODE_VISUALIZATION_GROUP("promo_code_visualization_group", PromoCodeGroup.DEFAULT.getGroupName()),
    AB_TEST_WEATHER_ON_SCREEN("ab_test_weather_on_screen", WeatherOnScreenGroup.DEFAULT.getGroupName()),
    IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED("is_charity_and_help_notification_enabled", "false"),
    GPAY_PAYMENT_PROVIDER_DONATE("gpay_payment_provider_donate", ""),
    GPAY_PAYMENT_PROVIDER("gpay_payment_provider", ""),
    ACTIVE_COLLABORATION("active_collaboration", ""),
    DROPOFF_RECOMMENDATIONS_LIMIT_FOR_AUTOCOMPLETE("dropoff_recommendations_limit_for_autocomplete", "0"),
    ROUTE_CHANGE_ENABLED("route_change_enabled", "false"),
    NEW_SHARE_TRIP_LINK("new_share_trip_link", "false"),
    LONG_SEARCH_PUSH_NOTIFICATION_DELAY_MINUTES("long_search_push_notification_delay_minutes", "0"),
    IS_VIBRATION_ON_STATUS_CHANGED_OPTION_ENABLED("is_vibration_on_status_changed_option_enabled", "false"),
    MINIMUM_NUMBER_OF_DRIVER_TRIPS("minimum_number_of_driver_trips", "0"),
    MASTERCARD_SOUND_ENABLED("mastercard_sound_enabled", "false"),
    UNNAMED_ROADS_ENABLED("unnamed_roads_enabled", "false"),
    NEW_YEAR_PROMOCODE_VALUE("new_year_promocode_value", ""),
    USE_ADD_ADDRESS_TICKETS("key_use_add_address_tickets", "false"),
    /**
     * The key "add_condition_free_of_charge" shares no words with the constant name.
     */
    RIDE_CONDITIONS_ENABLED("add_condition_free_of_charge", "false"),
    IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED("is_active_order_change_payment_type_enabled", "false"),
    ROUTE_TIME_ENABLED("route_time_enabled", "false"),
    INCREASED_DEMAND_PSEUDO_PUSH_ENABLED("increased_demand_pseudo_push_enabled", "false"),
    /**
     * Unlike the earlier A-B test entries, these three use a literal fallback instead of a group
     * enum's DEFAULT name, so no group class backs them here.
     */
    AB_TEST_FINAL_PRICE("ab_test_final_price", ""),
    AB_TEST_SLIDER_PRICE_WITH_PROMO("ab_test_slider_price_with_promo", ""),
    AB_TEST_SLIDER_HOTKEY("ab_test_slider_hotkey", ""),
    SUPPORT_BY_VIBER_ENABLED("support_by_viber_enabled", "false"),
    SUPPORT_BY_FACEBOOK_ENABLED("support_by_facebook_enabled", "false"),
    SUPPORT_BY_TELEGRAM_ENABLED("support_by_telegram_enabled", "false"),
    SUPPORT_ARMY_LINK("support_army_link", ""),
    INN_APP_UPDATE_ENABLED("inn_app_update_enabled", "false");
    
    /**
     * The constructor sets this once, and getDefaultValue returns it unchanged. Because the field
     * is final, each constant's pair cannot change.
     */
    private final String defaultValue;
    private final String key;

    /**
     * The first argument becomes key and the second becomes defaultValue, the reverse of the field
     * declaration order above. Swapping them in a new constant would look up the fallback as if it
     * were a key.
     */
    RemoteConfigKey(String str, String str2) {
        this.key = str;
        this.defaultValue = str2;
    }

    /**
     * Returns the fallback text exactly as declared, with no parsing.
     */
    @Override // remoteconfig.RemoteConfigProvider.ConfigKey
    public String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Returns the remote lookup key, which may differ from the constant's name.
     */
    @Override // remoteconfig.RemoteConfigProvider.ConfigKey
    public String getKey() {
        return this.key;
    }
}
