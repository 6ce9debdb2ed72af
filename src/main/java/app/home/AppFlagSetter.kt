/*
 * markShown stores true through UserState.setLoggedIn; nothing here stores false.
 */
package app.home

import app.payment.model.AppRepository

class AppFlagSetter(
    private val appSection: AppRepository.UserState
) {
    fun markShown() = appSection.setLoggedIn(true)
}
