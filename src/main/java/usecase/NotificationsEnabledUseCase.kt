/*
 * Reads whether notifications are enabled straight from the settings repository.
 */
package usecase

import app.payment.model.AppRepository

class NotificationsEnabledUseCase(
    private val dataSection : AppRepository.SettingsRepository
) {

    fun getNotificationsEnabled() = dataSection.isNotificationsEnabled()

}
