package extras

/**
 * The state the order screen opens in.
 */
enum class OrderScreenState {
    IDLE
}
