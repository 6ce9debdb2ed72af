/*
 * Reads from the push notifications section whether the user is subscribed and returns that
 * Boolean unchanged, synchronously.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetUserSubscribedUseCase(
        private val dataSection: DataSource.PushNotificationsSection
) : UseCase.ResultUseCase<Boolean> {
    override fun execute() = dataSection.isUserSubscribed()
}
