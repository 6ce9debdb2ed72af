/*
 * Loads an active order together with its rating for the rate screen and reports progress through
 * one shared LiveData. getActiveOrder first sets Loading, then subscribes on the io-to-main
 * schedulers and posts Success or Error. The subscription is registered with the base view model
 * through addDisposable. handleLastTripRate removes the last-trip rating notification for the
 * order and sends any failure to onError.
 */
package ua.com.renritra.screen.activeorderrate

import app.analytics5.ScreenTracker
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notifications.NotificationDeleteSource
import app.order4.OrderSystem
import resource.Resource
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.usecases.order.CachedActiveOrderProvider

@StabilityInferred(parameters = 0)
class RateActiveOrderViewModel(
    private val getActiveOrderUseCase: CachedActiveOrderProvider,
    private val lastTripRateNotificationClickUseCase: NotificationDeleteSource,
    private val eventUseCase: ScreenTracker
) : RiderBaseViewModel() {

    /**
     * Every call to getActiveOrder returns this same instance, so a repeated call replaces the
     * value that observers are already watching.
     */
    private val rateOrderResult = MutableLiveData<Resource<CachedActiveOrderProvider.OrderWithRating>>()

    fun getActiveOrder(orderUid: String, orderSystem: OrderSystem):
            LiveData<Resource<CachedActiveOrderProvider.OrderWithRating>> {
        rateOrderResult.value = Resource.Loading()
        val params = CachedActiveOrderProvider.Param(orderUid, orderSystem)
        addDisposable(
            getActiveOrderUseCase.getOrderWithRating(params)
                .ioToMainSingle()
                .subscribe({ rateOrderResult.value = Resource.Success(it) }, { rateOrderResult.value = Resource.Error(it) })
        )
        return rateOrderResult
    }

    fun handleLastTripRate(orderUid: String) {
        lastTripRateNotificationClickUseCase.removeNotification(orderUid)
            .subscribe(
                { },
                ::onError
            )
    }
}
