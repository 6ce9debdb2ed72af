/*
 * Stores the given order uid as the last shown rate notification through the notification data
 * source, only when the returned Completable is subscribed.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class LastTripRateNotificationClickUseCase(private val notificationSection: DataSource.NotificationSection) : UseCase.CompletableUseCaseWithParams<String> {

    override fun execute(param: String): Completable {
        return Completable.fromCallable { notificationSection.saveLastShowedRateNotificationOrderUid(param) }!!
    }
}
