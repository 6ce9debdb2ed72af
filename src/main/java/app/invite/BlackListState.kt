package app.invite

import app.city2.User

/**
 * Whether a rider may invite friends: the personal info the invite asks for (first name, gender
 * and birth date) must be filled in.
 */
object BlackListState {

    fun isEligible(user: User): Boolean =
        !user.firstName.isNullOrBlank() && !user.gender.isNullOrBlank() && user.birthDate != null
}
