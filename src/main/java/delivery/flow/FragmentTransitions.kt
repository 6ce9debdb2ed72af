package delivery.flow

/**
 * The notifications the delivery order flow lists for an order cost.
 */
enum class FragmentTransitions {
    INCREASED_DEMAND
}
