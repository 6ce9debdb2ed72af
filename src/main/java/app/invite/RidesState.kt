/*
 * IdleRides has no data; ActiveRides carries the count that is compared against five.
 */
package app.invite

sealed class RidesState {

    object IdleRides : RidesState()
    class ActiveRides(val count: Int) : RidesState()
}
