/*
 * Emits a new EvrivelOnboardingNotification through Single.just every time, with no data source or
 * condition involved.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import ua.com.renritra.domain.models.notification.EvrivelOnboardingNotification
import ua.com.renritra.domain.usecase.base.UseCase

class GetOnboardingNotificationUseCase : UseCase.SingleUseCase<EvrivelOnboardingNotification> {

  override fun execute() =
      Single.just(EvrivelOnboardingNotification())!!
}
