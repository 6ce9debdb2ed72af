package app.payments

/**
 * Card binding providers the server may list as supported; names match the wire values.
 */
enum class CardBindProvider {
    WayForPay,
    Fondy,
    UaPay
}
