package ride.extras

/**
 * Where the additional services list is shown; in the order flow a selected service that takes a
 * comment opens its comment field. ACTIVE is the change screen of an order already placed.
 */
enum class FragmentTransitions {
    FLOW,
    ACTIVE
}
