package ua.com.renritra.screen.flow.createorder.dialog

import app.order.ui.UIEvrivelNotification
import app.order4.OrderSystem
import app.payment.model.SettingsStore
import app.ride2.ActiveOrdersNotifications
import app.rx.schedulers.ioToMainSingle
import io.reactivex.rxjava3.core.Single
import order.request.OrderRequestEntityHolder
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Gives the multiple active orders dialog the rider's active ride orders, as notifications, and the
 * order being created (its car class decides whether a fourth order is allowed).
 */
class MultipleOrdersViewModel(
    private val activeOrdersNotifications: ActiveOrdersNotifications,
    private val orderRequestEntityHolder: OrderRequestEntityHolder,
) : RiderBaseViewModel() {

    fun getActiveOrderNotificationList(): Single<List<UIEvrivelNotification>> =
        activeOrdersNotifications.observeNotifications(ActiveOrdersNotifications.Param(OrderSystem.RIDE))
            .ioToMainSingle()

    fun getOrderState(): SettingsStore? = orderRequestEntityHolder.getOrderRequestEntity()
}
