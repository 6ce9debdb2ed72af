package usecase

import app.payment.model.UserDataManager
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class  LogoutUseCase(
    private val dataSource : OrderFacade,
    private val infobip : UserDataManager
){
    /**
     * Order matters: push logout, then push depersonalization, then clearing local data.
     */
    fun logout() : Completable {
        // A failed server logout is ignored so the local cleanup still runs
        return dataSource.orderNotificationsApi.logout().onErrorComplete()
            .andThen(Completable.fromAction { infobip.disablePush()
                // Runs only after the push logout completes or its error is swallowed.
                infobip.depersonalize()})
            .andThen(Completable.fromAction { dataSource.clearCache() })
    }
}
