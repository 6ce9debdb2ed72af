package app.multiorder

/**
 * The activity that holds the map under the delivery order screens.
 */
interface OrderListHost {
    /** Moves the map back onto the order's route. */
    fun onRouteCenter()
}
