/*
 * Cancels an active ride-hailing order and reports the cancel reason to analytics. execute starts
 * the analytics update as its own subscription, which is not tied to the returned Single. It then
 * picks a cancel path from the order's system: delivery orders go through the delivery section and
 * all others through the active-order section.
 */
package order.cancel

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.cancel.UserCancelOrder

class CancelOrderUseCase(
        private val activeOrderSection: OrderFacade.OrderActiveApi,
        private val analyticsSection: OrderFacade.OrderActionApi,
        private val deliverySection: DeliveryComponent.OrderActions,
) {

    /**
     * Holds the user's cancel request and a driver-awareness flag; in this package, user cancels
     * pass true and timeout cancels pass false.
     */
    data class CancelOrderParam(
            val userCancelOrder: UserCancelOrder,
            val isDriverAwareness: Boolean,
    )

    fun execute(param: CancelOrderParam): Single<CancelOrderResult> {
        val activeOrder = param.userCancelOrder.activeOrder
        /**
         * Subscribed at once, so the analytics update runs when execute is called, whether or not
         * the caller ever subscribes to the returned Single.
         */
        analyticsSection.updateOrderDestination(
                activeOrder,
                param.userCancelOrder.reason,
        ).subscribe()
        return activeOrder.getRequest(param)
    }


    private fun  RideHailingActiveOrder.getRequest(param: CancelOrderParam): Single<CancelOrderResult> {
        // Delivery orders are cancelled through the delivery section, which gives no result, so a
        // fixed one is built: cancelled, with the delivery cancellation marked as started.
        return if (orderSystem.isDelivery) {
            deliverySection.createOrderRequest(
                    UID,
                    param.userCancelOrder.reason,
                    param.isDriverAwareness,
            ).toSingleDefault(
                    CancelOrderResult(
                            cancelled = true,
                            reason = param.userCancelOrder.reason,
                            deliverySuperappCancellationStarted = true,
                    )
            )
        } else {
            // Non-delivery orders take their result straight from the active-order section, and
            // isDriverAwareness is not used on this path.
            activeOrderSection.cancelOrder(
                    this,
                    param.userCancelOrder.reason,
                    "",
            )
        }
    }

}
