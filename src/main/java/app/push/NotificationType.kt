/*
 * Lists the push notification kinds, each paired with the string key that names it in an incoming
 * payload; the companion lookup maps a raw key back to its constant.
 */
package app.push

enum class NotificationType(val key: String) {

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

    PLAIN_TEXT("plain_text"),
    PLAIN_TEXT_RIDER("plain_text_rider"),
    /**
     * Lookups must use the key shown here, which differs from the constant's name.
     */
    FEEDBACK("agent_quality_feedback_rider"),

    RATE_DELIVERY_BY_RECIPIENT("rate_delivery_by_recipient"),

    NEW_CHAT_MESSAGE("rider_chat_message"),

    DRIVER_IS_COMING_TO_PICKUP("driver_is_coming_to_pickup"),
    DRIVER_IS_COMING_TO_DROPOFF("driver_is_coming_to_dropoff"),
    DELIVERY_CAR_FOUND("delivery_car_found"),

    READY_FOR_DELIVERY("ready_for_delivery"),
    DELIVER_IDLE_START("deliver_idle_start"),
    DELIVERY_IDLE_END("delivery_idle_end"),
    DELIVERY_PAID_IDLE_START("delivery_paid_idle_start"),
    DELIVERY_PAID_IDLE_END("delivery_paid_idle_end"),
    DELIVERY_RATE_ORDER("delivery_rate_order");


    companion object {

        /**
         * Returns null for a null key or for a key that no constant carries. Matching is exact and
         * case-sensitive, so "CAR_FOUND" finds nothing while "car_found" gives CAR_FOUND.
         * Constants are scanned in declaration order, and values() builds a new array on each
         * call.
         */
        fun findByKey(key: String?): NotificationType? = key?.let {
            values().find { it.key == key }
        }
    }
}
