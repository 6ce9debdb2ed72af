/*
 * Names every remote-config entry the app reads and pairs each with its stored key string.
 * RemoteConfigProvider takes these constants instead of raw strings, so each key is spelled in one
 * place.
 */
package ua.com.renritra.data.util.remoteconfig

/**
 * Several constant names differ from their key strings, for example RIDE_CONDITIONS_ENABLED reads
 * add_condition_free_of_charge. Renaming a constant leaves lookups unchanged, but editing a key
 * string points it at a different remote entry.
 */
enum class RemoteConfigKeys(val key: String) {
    DISPATCHING_NUMBER("dispatching_phone"),
    EVRIVEL_PAYMENT_METHOD("evrivel_payment_method"),
    PAYMENT_METHOD_CONFIG("payment_method"),
    HOLIDAY_ASSETS("holiday_assets"),
    GPAY_PAYMENT_PROVIDER("gpay_payment_provider"),
    PERFORMANCE_MONITORING_DISABLED("perf_disable"),
    UNNAMED_ROADS_ENABLED("unnamed_roads_enabled"),
    USE_ADD_ADDRESS_TICKETS("key_use_add_address_tickets"),
    USE_LOST_THINGS_TICKETS("key_use_lost_things_tickets"),
    INN_APP_UPDATE_ENABLED("inn_app_update_enabled"),
    DISABLE_CASH_FOR_OTHER("disable_cash_for_other"),
    PAYMENT_SYSTEM("evrivel_payment_systems"),
    AUTO_OPEN_ACTIVE_ORDER("auto_open_active_order_enabled"),
    MASTERCARD_SOUND_ENABLED("mastercard_sound_enabled"),
    CONDITIONER_PUSH_DELAY_SECONDS("conditioner_push_delay_seconds"),
    CONDITIONER_SHOWING_CHANCE_PERCENT("conditioner_showing_chance_percent"),
    RIDE_CONDITIONS_ENABLED("add_condition_free_of_charge"),
    BUSINESS_NOTIFICATION_FREQUENCY("business_notification_frequency"),
    SUPPORT_BY_VIBER_ENABLED("support_by_viber_enabled"),
    SUPPORT_BY_FACEBOOK_ENABLED("support_by_facebook_enabled"),
    SUPPORT_BY_TELEGRAM_ENABLED("support_by_telegram_enabled");

    companion object {
        /**
         * Returns every key string in declaration order, one per constant, so a newly added
         * constant is included automatically.
         */
        fun keys(): List<String> = values().map { it.key }
    }
}
