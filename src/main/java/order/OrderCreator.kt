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
        // The order draft is reset and the new params reported before the request goes out, so
        // they are reported even if creation fails.
        dataSource.orderCreationApi.resetOrderDraft()
        dataSource.orderActionApi.createOrder(param).subscribe()

        return dataSource.orderCreationApi.createOrder(param)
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
        dataSource.orderActiveApi.putOrder(order)
        // Both settings start at the time the order was created, with the flag false.
        appSection.saveDialogSettings(IncreaseCarClassDialogSettings(order.UID, System.currentTimeMillis(), false))
        // Scheduled and pre-order trips don't get the long waiting notification
        if (!params.isOrderOnTimeOrPreOrderTrip()) {
            appSection.userState.setProfile(LongWaitingNotificationSettings(order.UID, System.currentTimeMillis(), false))
        }
    }
}
