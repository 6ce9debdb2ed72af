/*
 * Each call builds a fresh Single from the notifications source, filtered to the DELIVERY order
 * system and passed through ioToMainSingle. The view model keeps no list of its own, so the dialog
 * subscribes to and disposes of each result.
 */
package ua.com.renritra.screen.flow.createorder.dialog

import app.order.ui.UIEvrivelNotification
import app.order4.OrderSystem
import app.ride2.ActiveOrdersNotifications
import app.rx.schedulers.ioToMainSingle
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Gives the multiple delivery orders dialog the rider's active delivery orders, as notifications.
 */
class MultipleDeliveryOrdersViewModel(
    private val activeOrdersNotifications: ActiveOrdersNotifications,
) : RiderBaseViewModel() {

    fun getActiveOrderNotificationList(): Single<List<UIEvrivelNotification>> =
        activeOrdersNotifications.observeNotifications(ActiveOrdersNotifications.Param(OrderSystem.DELIVERY))
            .ioToMainSingle()
}
