/*
 * Marks the push notification with the given uid as viewed by delegating straight to the push
 * section and returning its Completable unchanged.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class PushViewedUseCase(private val pushNotificationsSection: DataSource.PushNotificationsSection) :
    UseCase.CompletableUseCaseWithParams<PushViewedUseCase.Param> {

    override fun execute(param: Param): Completable {
        return pushNotificationsSection.pushViewed(param.uid)
    }

    data class Param(val uid: String)
}
