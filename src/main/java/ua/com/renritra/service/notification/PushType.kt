/*
 * Lists the known push type strings, each wrapped in a named constant; byValue finds the constant
 * for a raw string.
 */
package ua.com.renritra.service.notification

enum class PushType(val value: String) {
    CAR_FOUND("car_found"),
    CAR_CHANGE("car_change"),
    ORDER_CANCELED_ADMIN("order_canceled_admin"),
    ORDER_CANCELED_INVALID_PAYMENT("order_canceled_invalid_payment"),
    ORDER_CANCELED_CLIENT("order_canceled_client"),
    ORDER_CANCELED_DRIVER("order_canceled_driver"),
    ORDER_CANCELED_DISPATCHER("order_canceled_dispatcher"),
    CAR_NOT_FOUND("car_not_found"),
    DRIVER_EXECUTION_STATUS("driver_execution_status"),
    DRIVER_READY_FOR_PASSENGER("driver_ready_for_passenger"),
    DRIVER_WITH_PASSENGER("driver_with_passenger"),
    DRIVER_IDLE_START("driver_idle_start"),
    DRIVER_IDLE_END("driver_idle_end"),
    DRIVER_PAID_IDLE_START("driver_paid_idle_start"),
    DRIVER_PAID_IDLE_END("driver_paid_idle_end"),
    RATE_ORDER("rate_order"),
    APP_UPDATE("app_update"),
    /**
     * Some wire values differ from the constant name: this one matches "gps", and the next one
     * matches "service".
     */
    DRIVER_GPS_LOCATION("gps"),
    USER_HISTORY_CHANGED("service"),
    RIDER_DEBT("debt"),
    PLAIN_TEXT("plain_text"),
    PLAIN_TEXT_RIDER("plain_text_rider"),
    BAIKAL("baikal"),
    FEEDBACK("agent_quality_feedback_rider"),
    RATE_DELIVERY_BY_RECIPIENT("rate_delivery_by_recipient");

    companion object {
        /**
         * Returns null for a null or unrecognised string, using a linear scan over values(). For
         * example, "debt" yields RIDER_DEBT and "DEBT" yields null, because matching is
         * case-sensitive.
         */
        fun byValue(value: String?): PushType? {
            return if (value == null) null else
                PushType.values().find { t -> t.value == value }
        }
    }
}
