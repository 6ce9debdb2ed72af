package order

import order4.OrderFacade
import order4.OrderFacade.IncreaseCarClassApi
import io.reactivex.rxjava3.core.Single
import notification.LongWaitingNotificationSettings
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

class OrderCreator(private val dataSource: OrderFacade,
                   private val appSection: IncreaseCarClassApi) {

    fun createOrder(param: CreateOrderParams): Single<RideHailingActiveOrder> {
        // Cached params are cleared and the new params saved before the request goes out, so they
        // are stored even if creation fails.
        dataSource.orderParamsSection().cachedOrderParams()
                .clear()
        // E() is called on the returned value; what it does is defined elsewhere.
        dataSource.orderParamsSection().saveCreateOrderParams(param).E()

        return dataSource.createOrderSection().createOrder(param)
                .map { mapCreatedOrder(it, param) }
    }

    /**
     * Returns the same order unchanged; saving happens as a side effect inside the stream.
     */
    private fun mapCreatedOrder(
            order: RideHailingActiveOrder,
            param: CreateOrderParams
    ) = order.also { handleCreatedOrder(order, param) }

    private fun handleCreatedOrder(order: RideHailingActiveOrder, params: CreateOrderParams) {
        // The active order is stored before any dialog or notification settings keyed by its uid.
        dataSource.activeOrderSection().saveActiveOrder(order)
        // Both settings start at the time the order was created, with the flag false.
        appSection.saveIncreaseCarClassDialogSettings(IncreaseCarClassDialogSettings(order.uid, System.currentTimeMillis(), false))
        // Scheduled and pre-order trips don't get the long waiting notification
        if (!params.isOrderOnTimeOrPreOrderTrip()) {
            appSection.longWaitingNotificationSection().saveSettings(LongWaitingNotificationSettings(order.uid, System.currentTimeMillis(), false))
        }
    }
}
