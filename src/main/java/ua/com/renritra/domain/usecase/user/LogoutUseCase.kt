/*
 * Logs the user out in three steps run in order: push-notification logout, Infobip teardown, then
 * clearing the data source.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.usecase.base.UseCase

class LogoutUseCase(
        private val dataSource: DataSource,
        private val infobip: Infobip
) : UseCase.CompletableUseCase {
    override fun execute(): Completable {
        return dataSource.pushNotificationsSection().logout()
                .onErrorComplete()
                .andThen(
                        Completable.fromAction {
                            infobip.disablePushRegistration()
                            infobip.deactivateGeofencing()
                            infobip.depersonalize()
                        }
                )
                .andThen(Completable.fromAction { dataSource.clearData() })
    }
}
