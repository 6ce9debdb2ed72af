/*
 * Logs a user out by clearing local data, then asking the notifications API to log out.
 */
package app.usecase2

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class LogoutUseCase(
    private val dataSource: OrderFacade,
    private val clearRelatedUserDataUseCase: ClearRelatedUserDataUseCase
) {

    fun execute(): Completable {
        // Clearing happens when execute is called, so caches are gone even if the returned
        // Completable is never subscribed or fails.
        clearRelatedUserDataUseCase.execute()
        return dataSource.orderNotificationsApi.logout()
    }

}
