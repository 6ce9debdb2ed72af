/*
 * getFlagInverse returns the negation of UserState.isLoggedIn.
 */
package app.home

import app.payment.model.AppRepository

class AppFlagReader(
    private val appSection: AppRepository.UserState
) {
    fun getFlagInverse() = !appSection.isLoggedIn
}
