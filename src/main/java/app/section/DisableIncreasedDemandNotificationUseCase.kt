/*
 * Use case that clears the isVerified flag on shared user state.
 */
package app.section

import app.payment.model.AppRepository

class DisableIncreasedDemandNotificationUseCase(private val appSection: AppRepository.UserState) {

    fun disable() {
        appSection.isVerified = false
    }
}
