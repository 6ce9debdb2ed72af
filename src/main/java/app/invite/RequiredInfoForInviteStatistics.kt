/*
 * Bundles rides info with the user and answers invite questions from the rides state and the user
 * check. Equality and hashing use both fields.
 */
package app.invite

import app.city2.User

class RequiredInfoForInviteStatistics(
    val ridesInfo: RidesInfo,
    val user: User
) {

    fun isUserEligible(): Boolean = AddressValidator.isValid(user)

    /**
     * True for any ActiveRides, even one whose count is zero.
     */
    fun hasOrdersInProgress(): Boolean =
        ridesInfo.state is RidesState.ActiveRides

    /**
     * Needs ActiveRides with a count of at least five: count 5 gives true, count 4 gives false,
     * and IdleRides gives false.
     */
    fun hasEnoughCompletedRides(): Boolean =
        ridesInfo.state is RidesState.ActiveRides &&
            ridesInfo.state.count >= 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredInfoForInviteStatistics) return false

        if (ridesInfo != other.ridesInfo) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ridesInfo.hashCode()
        result = 31 * result + user.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequiredInfoForInviteStatistics(ridesInfo=$ridesInfo, user=$user)"
    }

    companion object {

    }
}
