/*
 * Stores the last feedback id, then calls notifyCCUpdate on the notification section. When the id
 * is null, it also removes one push.
 */
package ua.com.renritra.domain.usecase.feedback

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.PushNotificator
import ua.com.renritra.domain.usecase.base.UseCase

class SetLastFeedbackIdUseCase(private val dataSource: DataSource,
                               private val pushNotificator: PushNotificator) : UseCase.VoidUseCaseWithParams<String?> {

    override fun execute(params: String?) {
        dataSource.feedbackSection().setLastFeedbackId(params)
        dataSource.notificationSection().notifyCCUpdate()
        // Only a null id removes the push with id 1231; a non-null id leaves pushes untouched.
        if (params == null) {
            pushNotificator.removePushById(1231)
        }
    }
}
