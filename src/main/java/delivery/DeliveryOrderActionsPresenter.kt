/*
 * Implements the order-reports interface by forwarding each call to the delivery API, creating a
 * fresh mapper wherever a result or request needs converting. The calls map onto API actions as
 * follows: sendOrderReport rates the driver with the given email, and reportIssue sends a tip of
 * the given amount with the chosen payment method. reportOrder files a BaikalTicket for the order
 * through the user API.
 */
package delivery

import app.delivery3.DeliveryDependencies
import app.delivery4.Order
import app.mapper6.OrderDetailsMapper
import app.order.data.DeliveryComponent
import app.ticket.BaikalTicket
import delivery.request.PaymentAmount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.ticket.TicketMapper
import orders.SharedOrder
import ul.DeliveryPaymentMethod

class DeliveryOrderActionsPresenter(
    repositoryProvider: DeliveryDependencies
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderReports {

    override fun getSharedOrder(orderUid: String): Single<SharedOrder> {
        return deliveryApi.getDeliveryOrderState(orderUid)
            .map { mapOrderState(it) }
    }

    private fun mapOrderState(order: Order): SharedOrder {
        return OrderDetailsMapper().map(order)
    }

    override fun sendOrderReport(orderUid: String, email: String): Completable {
        return deliveryApi.rateDeliveryDriver(orderUid, email)
    }

    override fun reportIssue(orderUid: String, amount: Int, paymentId: String, paymentType: String): Completable {
        return deliveryApi.sendDeliveryTips(
                orderUid,
                PaymentAmount(amount, DeliveryPaymentMethod(paymentId, paymentType))
        )
    }

    override fun reportOrder(orderUid: String): Completable {
        val ticket = BaikalTicket(orderUid)
        return deliveryApi
                .getUserApi()
                .sendTicket(TicketMapper().map(ticket))
    }

}
