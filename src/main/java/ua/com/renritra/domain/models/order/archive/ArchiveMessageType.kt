/*
 * Enumerates archived message kinds, each tied to the string used for it in stored or received
 * data. convert turns such a string back into a constant, and any string it does not know becomes
 * NONE, so callers never get null.
 */
package ua.com.renritra.domain.models.order.archive

/**
 * value holds the exact string that convert matches against.
 */
enum class ArchiveMessageType(
    val value: String
) {
    PLAINTEXT(
        "plain_text"
    ),
    PLAINTEXT_RIDER(
        "plain_text_rider"
    ),
    DEBT(
        "debt"
    ),
    FOUND(
        "car_found"
    ),
    NOTFOUND(
        "car_not_found"
    ),

    CANCELED_DISPATCHER(
        "order_canceled_dispatcher"
    ),
    CANCELED_DRIVER(
        "order_canceled_driver"
    ),
    CANCELED_CLIENT(
        "order_canceled_client"
    ),
    CANCELED_ADMIN(
        "order_canceled_admin"
    ),
    ORDER_CANCELED_INVALID_PAYMENT(
        "order_canceled_invalid_payment"
    ),

    ARRIVE(
        "driver_ready_for_passenger"
    ),
    DRIVER_EXECUTION_STATUS(
        "driver_execution_status"
    ),
    DRIVER_WITH_PASSENGER(
        "driver_with_passenger"
    ),

    /**
     * The old, paid and plain idle pairs use distinct strings, so each one converts to its own
     * constant.
     */
    IDLE_START_OLD(
        "driver_idle_start"
    ),
    IDLE_END_OLD(
        "driver_idle_end"
    ),

    IDLE_START_PAID(
        "driver_paid_idle_start"
    ),
    IDLE_END_PAID(
        "driver_paid_idle_end"
    ),

    RATE_ORDER(
        "rate_order"
    ),

    /**
     * Matching is whole-string, so "ready_for_passenger" gives ARIVE_OLD and never ARRIVE.
     */
    ARIVE_OLD(
        "ready_for_passenger"
    ),

    EMERGENCY(
        "baikal"
    ),

    IDLE_START(
        "idle_start"
    ),
    IDLE_END(
        "idle_end"
    ),

    RESTORE_CREDENTIALS(
        "restore_credentials"
    ),

    APP_UPDATE(
        "app_update"
    ),

    ADMIN_SUSPICIOUS_PHONE(
        "admin_suspicious_phone"
    ),
    SERVICE(
        "service"
    ),
    GPS(
        "gps"
    ),
    RESTORE_PASSWORD(
        "restore_password"
    ),
    CHAT_MSG(
        "chat_msg"
    ),
    APPROVE_PHONE(
        "approve_phone"
    ),
    VERIFICATION_CODE(
        "verification_code"
    ),

    // Fallback for unrecognised values
    NONE("none");

    companion object {
        fun convert(value: String): ArchiveMessageType {
            // This is a linear, case-sensitive search. For example, "idle_start" gives IDLE_START,
            // while "Idle_Start" and "" both give NONE, as does "none".
            return values().find { it.value == value } ?: NONE
        }
    }
}
