package navigation

/**
 * The order of the create-order flow as its route-points presenter reads it: whether its route is
 * fixed (no points to edit) and its uid.
 */
interface OrderDataProvider {
    val isRouteFixed: Boolean

    val orderUid: String
}
