package mapstate

/**
 * What the main map shows for the order screens: nothing special (Empty) or one phase of an order.
 * The order is the screen's own model (a ride or a delivery order); isShared marks a trip shared
 * with this rider.
 */
sealed class MapState {
    object Empty : MapState()
    /** The rider's own cancel is under way. */
    object Canceling : MapState()

    sealed class Order(val order: Any, val isShared: Boolean) : MapState() {
        class Pending(order: Any) : Order(order, false)
        class Searching(order: Any, isShared: Boolean = false) : Order(order, isShared)
        class Accepted(order: Any, isShared: Boolean = false) : Order(order, isShared)
        class Arrived(order: Any, isShared: Boolean = false) : Order(order, isShared)
        class Running(order: Any, isShared: Boolean = false) : Order(order, isShared)
        class Completed(order: Any, isShared: Boolean = false) : Order(order, isShared)
        class Canceled(order: Any) : Order(order, false)
        class CanceledBySystem(order: Any) : Order(order, false)
        class CanceledByDriver(order: Any) : Order(order, false)
    }
}
