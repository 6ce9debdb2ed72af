/*
 * Registers a device token and phone number through the settings repository and turns on push for
 * that phone.
 */
package app.usecase2

import app.payment.model.AppRepository
import app.payment.model.UserDataManager
import io.reactivex.rxjava3.core.Completable

class RegisterDeviceUseCase(
    private val section: AppRepository.SettingsRepository,
    private val infobip: UserDataManager,
) {

    data class RegisterDeviceParam(
        val deviceToken: String,
        val phone:String
    )

    fun registerDevice(param: RegisterDeviceParam): Completable {
        val result = section.registerDevice(param.deviceToken, param.phone)
            .doOnSubscribe {
                infobip.enablePush(param.phone)
            }
        return result
    }

}
