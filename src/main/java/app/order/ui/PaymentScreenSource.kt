package app.order.ui

/**
 * The screen that opened the payments list; sent as a Serializable extra under
 * "KEY_PAYMENT_SCREEN_SOURCE".
 */
enum class PaymentScreenSource {
    DONATION
}
