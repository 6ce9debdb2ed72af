/*
 * Registers a device token and phone for push notifications, and also enables Infobip push
 * registration for that phone.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.usecase.base.UseCase

class DeviceUseCase(
  private val pushNotificationsSection: DataSource.PushNotificationsSection,
  private val infobip: Infobip
) : UseCase.CompletableUseCaseWithParams<DeviceUseCase.Param> {

  override fun execute(param: Param): Completable = with(param) {
    // The Infobip call runs on every subscription rather than at execute, and whether or not
    // registration succeeds.
    pushNotificationsSection.registerDevice(deviceToken, phone)
      .doOnSubscribe { infobip.enablePushRegistration(phone) }
  }

  data class Param(var deviceToken: String, var phone: String)
}
