/*
 * Sends a fare change for an active order through ApplyFareUseCase and reports the result on the
 * io-to-main schedulers. trackEvent sends a map analytics event enriched with a remote setting.
 */
package ua.com.renritra.screen.activeorderchangecarclass

import app.analytics5.MapEventTracker
import androidx.compose.runtime.internal.StabilityInferred
import order4.OrderFacade
import io.reactivex.rxjava3.core.Completable
import app.rx.schedulers.ioToMainCompletable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.usecases.order.ApplyFareUseCase

@StabilityInferred(parameters = 0)
class ActiveOrderElsaNexViewModel(
    private val activeOrderEventUseCase: MapEventTracker,
    private val changeActiveOrderCarClassUseCase: ApplyFareUseCase,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
) : RiderBaseViewModel() {

    /**
     * Nothing is sent to the use case until the caller subscribes to the returned Completable.
     */
    fun elsaNex(orderId: String, fareId: String): Completable =
        changeActiveOrderCarClassUseCase.execute(ApplyFareUseCase.Params(orderId, fareId)).ioToMainCompletable()

    fun trackEvent(event: String, orderId: String, productCode: String) {
        // The setting is read again on every call and converted with toString, so each value in
        // the event map is a string; "group" is always sent as "a".
        val classChangeTime = remoteConfigSection.economToStandardSetting
        activeOrderEventUseCase.send(MapEventTracker.MapParams(event, mapOf("group" to "a", "order_id" to orderId, "product_code" to productCode,
            "class_change_time" to classChangeTime.toString()))
        )
    }
}
