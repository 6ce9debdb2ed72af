/*
 * Stores whether the user is subscribed to push notifications by passing the Boolean straight to
 * the push notifications section's setter.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetUserSubscribedUseCase(
        private val dataSection: DataSource.PushNotificationsSection
) : UseCase.VoidUseCaseWithParams<Boolean> {
    override fun execute(params: Boolean) = dataSection.setUserSubscribed(params)
}
