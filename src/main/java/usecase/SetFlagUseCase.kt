/*
 * Forwards a boolean flag to the settings repository's setFlag call.
 */
package usecase

import app.payment.model.AppRepository

class SetFlagUseCase(
    private val dataSection : AppRepository.SettingsRepository
) {

    fun setFlag(flag : Boolean) = dataSection.setFlag(flag)

}
